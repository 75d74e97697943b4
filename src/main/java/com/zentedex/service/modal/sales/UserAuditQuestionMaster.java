/*
 * Carries one record of 55 package-private fields (46 Strings for identifiers, scores, question
 * settings, timestamps and answer text, two lists of LinearLayout views, and seven Boolean flags)
 * and lets it travel between Android components as a Parcelable. Values arrive through the
 * no-argument constructor plus setters, through the all-argument constructor, or through CREATOR
 * rebuilding the object from a Parcel. writeToParcel and the Parcel constructor must walk the same
 * 46 String fields in the same order, because a Parcel is read back purely by position. The two
 * view lists and the seven flags are never parcelled, so a copy rebuilt from a Parcel holds null
 * for each of them while the original object keeps its values.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class UserAuditQuestionMaster implements Parcelable {

    /**
     * Every value here, including scores, dates and yes/no style settings, is kept as a String
     * with no parsing or validation, so any format check falls to the code that reads it; null is
     * allowed and survives a round trip because Parcel.writeString and readString carry null
     * through.
     */
    String ID, serverID, auditID, device, ipAddress, userAgent, imei, auditedScore, verifiedScore, isVerified, questionServerID, questionType, wieghtage, orderBy, qdesc;
    String categoryServerID, topicServerID, status, isDelete, isApplicable, isImageMand, hasImage, image_mand_in_case_yes, image_mand_in_case_no;
    String isCommandMand, hasComment, comment_mand_in_case_yes, comment_mand_in_case_no, hasAdherence, hasTargetDate, remark, attachment;
    String syncDate, answers, serverCreatedBy, serverCreatedDate, serverUpdatedDate, serverUpdatedBy, createdDate, updatedDate;
    /**
     * Live LinearLayout views held by reference; they are never written to a Parcel, so they exist
     * only on the object that was built or set in this process and are null on any unparcelled
     * copy.
     */
    ArrayList<LinearLayout> imageLayoutList;
    /**
     * Handled exactly like imageLayoutList: set through the constructor or setter, shared by
     * reference, and absent after unparcelling.
     */
    ArrayList<LinearLayout> dynamicFieldList;
    /**
     * These four, followed by fieldValue and isFieldMandatory, are the last six strings in the
     * parcel, placed straight after updatedDate even though the all-argument constructor takes the
     * two view lists in between.
     */
    String targetDate, comments, adherence,errorMessage;
    String fieldValue, isFieldMandatory;
    /**
     * Boxed Booleans start as null, not false, so a caller that unboxes one (an if condition, or
     * assigning it to boolean) throws NullPointerException unless a value was set first; none of
     * these flags is written to a Parcel.
     */
    Boolean isSubmit,IsTargetDateSelected,IsCommentProvided,IsImageProvided,IsDynamicFieldRequired,IsAttachmentProvided;

    /**
     * Leaves all 55 fields null, including the lists and flags; the setters then fill in only what
     * the caller needs.
     */
    public UserAuditQuestionMaster() {
    }

    /**
     * Takes 55 positional arguments, almost all Strings, so two swapped neighbours still compile
     * and silently land in the wrong fields; pass them in exactly the declared order, ending with
     * the seven flags.
     */
    public UserAuditQuestionMaster(String ID, String serverID, String auditID, String device, String ipAddress, String userAgent, String imei, String auditedScore, String verifiedScore, String isVerified, String questionServerID, String questionType, String wieghtage, String orderBy, String qdesc, String categoryServerID, String topicServerID, String status, String isDelete, String isApplicable, String isImageMand, String hasImage, String image_mand_in_case_yes, String image_mand_in_case_no, String isCommandMand, String hasComment, String comment_mand_in_case_yes, String comment_mand_in_case_no, String hasAdherence, String hasTargetDate, String remark, String attachment, String syncDate, String answers, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, ArrayList<LinearLayout> imageLayoutList, ArrayList<LinearLayout> dynamicFieldList, String targetDate, String comments, String adherence,String errorMessage,String fieldValue,String isFieldMandatory,Boolean isSubmit,Boolean IsTargetDateSelected,Boolean IsCommentProvided,Boolean IsImageProvided,Boolean IsDynamicFieldRequired,Boolean IsAttachmentProvided,Boolean isFieldProvided) {
        this.ID = ID;
        this.serverID = serverID;
        this.auditID = auditID;
        this.device = device;
        this.ipAddress = ipAddress;
        this.userAgent = userAgent;
        this.imei = imei;
        this.auditedScore = auditedScore;
        this.verifiedScore = verifiedScore;
        this.isVerified = isVerified;
        this.questionServerID = questionServerID;
        this.questionType = questionType;
        this.wieghtage = wieghtage;
        this.orderBy = orderBy;
        this.qdesc = qdesc;
        this.categoryServerID = categoryServerID;
        this.topicServerID = topicServerID;
        this.status = status;
        this.isDelete = isDelete;
        this.isApplicable = isApplicable;
        this.isImageMand = isImageMand;
        this.hasImage = hasImage;
        this.image_mand_in_case_yes = image_mand_in_case_yes;
        this.image_mand_in_case_no = image_mand_in_case_no;
        this.isCommandMand = isCommandMand;
        this.hasComment = hasComment;
        this.comment_mand_in_case_yes = comment_mand_in_case_yes;
        this.comment_mand_in_case_no = comment_mand_in_case_no;
        this.hasAdherence = hasAdherence;
        this.hasTargetDate = hasTargetDate;
        this.remark = remark;
        this.attachment = attachment;
        this.syncDate = syncDate;
        this.answers = answers;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        // The lists are stored as the same references the caller passed, not copied, so later
        // changes the caller makes to those lists show up through this object too.
        this.imageLayoutList = imageLayoutList;
        this.dynamicFieldList = dynamicFieldList;
        this.targetDate = targetDate;
        this.comments = comments;
        this.adherence = adherence;
        this.errorMessage=errorMessage;
        this.fieldValue=fieldValue;
        this.isFieldMandatory=isFieldMandatory;
        // The seven flags are stored as given, null included, so a null argument leaves the flag
        // unset.
        this.isSubmit=isSubmit;
        this.IsTargetDateSelected=IsTargetDateSelected;
        this.IsCommentProvided=IsCommentProvided;
        this.IsImageProvided=IsImageProvided;
        this.IsDynamicFieldRequired=IsDynamicFieldRequired;
        this.IsAttachmentProvided=IsAttachmentProvided;
        this.isFieldProvided=isFieldProvided;
    }

    /**
     * Used only by CREATOR; it reads the 46 strings in the order writeToParcel wrote them, and the
     * order is the only thing tying each value to its field, so a single mismatch shifts every
     * value that follows.
     */
    protected UserAuditQuestionMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        auditID = in.readString();
        device = in.readString();
        ipAddress = in.readString();
        userAgent = in.readString();
        imei = in.readString();
        auditedScore = in.readString();
        verifiedScore = in.readString();
        isVerified = in.readString();
        questionServerID = in.readString();
        questionType = in.readString();
        wieghtage = in.readString();
        orderBy = in.readString();
        qdesc = in.readString();
        categoryServerID = in.readString();
        topicServerID = in.readString();
        status = in.readString();
        isDelete = in.readString();
        isApplicable = in.readString();
        isImageMand = in.readString();
        hasImage = in.readString();
        image_mand_in_case_yes = in.readString();
        image_mand_in_case_no = in.readString();
        isCommandMand = in.readString();
        hasComment = in.readString();
        comment_mand_in_case_yes = in.readString();
        comment_mand_in_case_no = in.readString();
        hasAdherence = in.readString();
        hasTargetDate = in.readString();
        remark = in.readString();
        attachment = in.readString();
        syncDate = in.readString();
        answers = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        // targetDate follows updatedDate here to match writeToParcel; the view lists that sit
        // between them in the all-argument constructor are skipped.
        targetDate = in.readString();
        comments = in.readString();
        adherence = in.readString();
        errorMessage=in.readString();
        fieldValue=in.readString();
        // Reading ends with isFieldMandatory; the view lists and the seven Boolean flags keep
        // their default null on the rebuilt object.
        isFieldMandatory=in.readString();
    }

    /**
     * Android looks up a public static field named exactly CREATOR when it unparcels this class
     * (for example through readParcelable), so renaming it or making it non-static breaks
     * unparcelling.
     */
    public static final Creator<UserAuditQuestionMaster> CREATOR = new Creator<UserAuditQuestionMaster>() {
        @Override
        public UserAuditQuestionMaster createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the 46 strings
            // writeToParcel produced for one object.
            return new UserAuditQuestionMaster(in);
        }

        @Override
        public UserAuditQuestionMaster[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the caller fills
            // them afterwards.
            return new UserAuditQuestionMaster[size];
        }
    };

    /**
     * The String accessors from here through isFieldMandatory store and return the field as it is,
     * with no trimming, conversion or null check, and the matching values reach a Parcel only
     * through writeToParcel.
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

    public String getAuditID() {
        return auditID;
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAuditedScore() {
        return auditedScore;
    }

    public void setAuditedScore(String auditedScore) {
        this.auditedScore = auditedScore;
    }

    public String getVerifiedScore() {
        return verifiedScore;
    }

    public void setVerifiedScore(String verifiedScore) {
        this.verifiedScore = verifiedScore;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getQuestionServerID() {
        return questionServerID;
    }

    public void setQuestionServerID(String questionServerID) {
        this.questionServerID = questionServerID;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getWieghtage() {
        return wieghtage;
    }

    public void setWieghtage(String wieghtage) {
        this.wieghtage = wieghtage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getQdesc() {
        return qdesc;
    }

    public void setQdesc(String qdesc) {
        this.qdesc = qdesc;
    }

    public String getCategoryServerID() {
        return categoryServerID;
    }

    public void setCategoryServerID(String categoryServerID) {
        this.categoryServerID = categoryServerID;
    }

    public String getTopicServerID() {
        return topicServerID;
    }

    public void setTopicServerID(String topicServerID) {
        this.topicServerID = topicServerID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    public String getIsImageMand() {
        return isImageMand;
    }

    public void setIsImageMand(String isImageMand) {
        this.isImageMand = isImageMand;
    }

    public String getHasImage() {
        return hasImage;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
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

    public String getIsCommandMand() {
        return isCommandMand;
    }

    public void setIsCommandMand(String isCommandMand) {
        this.isCommandMand = isCommandMand;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing views through it changes
     * this object's state; on an unparcelled copy it returns null.
     */
    public ArrayList<LinearLayout> getImageLayoutList() {
        return imageLayoutList;
    }

    /**
     * Only replaces the reference; the previous list is neither cleared nor copied into the new
     * one.
     */
    public void setImageLayoutList(ArrayList<LinearLayout> imageLayoutList) {
        this.imageLayoutList = imageLayoutList;
    }

    /**
     * Same sharing rule as getImageLayoutList: the live list is returned, or null after
     * unparcelling.
     */
    public ArrayList<LinearLayout> getDynamicFieldList() {
        return dynamicFieldList;
    }

    public void setDynamicFieldList(ArrayList<LinearLayout> dynamicFieldList) {
        this.dynamicFieldList = dynamicFieldList;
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
     * The Boolean accessors drop the Is prefix, so getSubmit reads isSubmit; each returns the
     * boxed value, which may be null, so callers should compare with Boolean.TRUE or check for
     * null before unboxing.
     */
    public Boolean getSubmit() {
        return isSubmit;
    }

    /**
     * Accepts null, which puts the flag back into its unset state, the same state an unparcelled
     * copy has.
     */
    public void setSubmit(Boolean submit) {
        isSubmit = submit;
    }

    public Boolean getTargetDateSelected() {
        return IsTargetDateSelected;
    }

    public void setTargetDateSelected(Boolean targetDateSelected) {
        IsTargetDateSelected = targetDateSelected;
    }

    public Boolean getCommentProvided() {
        return IsCommentProvided;
    }

    public void setCommentProvided(Boolean commentProvided) {
        IsCommentProvided = commentProvided;
    }

    public Boolean getImageProvided() {
        return IsImageProvided;
    }

    public void setImageProvided(Boolean imageProvided) {
        IsImageProvided = imageProvided;
    }

    public Boolean getDynamicFieldRequired() {
        return IsDynamicFieldRequired;
    }

    public void setDynamicFieldRequired(Boolean dynamicFieldRequired) {
        IsDynamicFieldRequired = dynamicFieldRequired;
    }

    public Boolean getAttachmentProvided() {
        return IsAttachmentProvided;
    }

    public void setAttachmentProvided(Boolean attachmentProvided) {
        IsAttachmentProvided = attachmentProvided;
    }

    /**
     * Reads the flag declared just below these accessors; Java resolves instance fields across the
     * whole class body, so its late position has no effect on behaviour.
     */
    public Boolean getFieldProvided() {
        return isFieldProvided;
    }

    public void setFieldProvided(Boolean fieldProvided) {
        isFieldProvided = fieldProvided;
    }

    /**
     * Declared apart from the other six flags but treated the same way: boxed, null by default,
     * set by the last constructor argument, and left out of the parcel.
     */
    Boolean isFieldProvided;
    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no file descriptors, which matches
        // writeToParcel writing only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 46 strings in declaration order through updatedDate, then targetDate through
        // isFieldMandatory. A new field must be added at the same position here and in the Parcel
        // constructor; for example, writing an extra string right after ID without reading it
        // there would hand its value to serverID and shift every later field by one.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(auditID);
        dest.writeString(device);
        dest.writeString(ipAddress);
        dest.writeString(userAgent);
        dest.writeString(imei);
        dest.writeString(auditedScore);
        dest.writeString(verifiedScore);
        dest.writeString(isVerified);
        dest.writeString(questionServerID);
        dest.writeString(questionType);
        dest.writeString(wieghtage);
        dest.writeString(orderBy);
        dest.writeString(qdesc);
        dest.writeString(categoryServerID);
        dest.writeString(topicServerID);
        dest.writeString(status);
        dest.writeString(isDelete);
        dest.writeString(isApplicable);
        dest.writeString(isImageMand);
        dest.writeString(hasImage);
        dest.writeString(image_mand_in_case_yes);
        dest.writeString(image_mand_in_case_no);
        dest.writeString(isCommandMand);
        dest.writeString(hasComment);
        dest.writeString(comment_mand_in_case_yes);
        dest.writeString(comment_mand_in_case_no);
        dest.writeString(hasAdherence);
        dest.writeString(hasTargetDate);
        dest.writeString(remark);
        dest.writeString(attachment);
        dest.writeString(syncDate);
        dest.writeString(answers);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        // targetDate comes straight after updatedDate; the two view lists are skipped.
        dest.writeString(targetDate);
        dest.writeString(comments);
        dest.writeString(adherence);
        dest.writeString(errorMessage);
        dest.writeString(fieldValue);
        // The final write is isFieldMandatory; no flag follows, so an unparcelled copy cannot
        // recover any Boolean state.
        dest.writeString(isFieldMandatory);
    }
}
