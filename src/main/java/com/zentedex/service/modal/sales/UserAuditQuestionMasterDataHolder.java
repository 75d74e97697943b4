/*
 * Pairs a UserAuditQuestionMaster with the response recorded against it (answer, comments,
 * adherence, a Float rating, an error message and a target date) and makes the pair Parcelable.
 * writeToParcel nests the master with writeParcelable, and the Parcel constructor reads it back
 * with that class's loader, so the master's own parcel rules apply inside, including its lists and
 * flags coming back null.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditQuestionMasterDataHolder implements Parcelable {
    /**
     * Held by reference, so the holder and any other code that has this master see and change the
     * same object.
     */
    UserAuditQuestionMaster uaqm;
    String answer,comments, adherence,errorMessage;
    Float rating;
    String targetedDate;

    public UserAuditQuestionMasterDataHolder() {
    }

    /**
     * The argument order puts rating before errorMessage and targetedDate, unlike the field
     * declarations, so positional calls must follow the parameter list.
     */
    public UserAuditQuestionMasterDataHolder(UserAuditQuestionMaster uaqm, String answer, String comments, String adherence, Float rating,String errorMessage,String targetedDate) {
        this.uaqm = uaqm;
        this.answer = answer;
        this.comments = comments;
        this.adherence = adherence;
        this.rating = rating;
        this.errorMessage=errorMessage;
        this.targetedDate=targetedDate;
    }

    protected UserAuditQuestionMasterDataHolder(Parcel in) {
        // writeParcelable records the class name and readParcelable needs a loader that can
        // resolve it; a null uaqm is written as null and read back as null.
        uaqm = in.readParcelable(UserAuditQuestionMaster.class.getClassLoader());
        answer = in.readString();
        comments = in.readString();
        adherence = in.readString();
        // readValue returns null when rating was unset before parcelling.
        rating = (Float) in.readValue(Float.class.getClassLoader());
        errorMessage=in.readString();
        targetedDate=in.readString();
    }

    public static final Creator<UserAuditQuestionMasterDataHolder> CREATOR = new Creator<UserAuditQuestionMasterDataHolder>() {
        @Override
        public UserAuditQuestionMasterDataHolder createFromParcel(Parcel in) {
            return new UserAuditQuestionMasterDataHolder(in);
        }

        @Override
        public UserAuditQuestionMasterDataHolder[] newArray(int size) {
            return new UserAuditQuestionMasterDataHolder[size];
        }
    };

    public UserAuditQuestionMaster getUaqm() {
        return uaqm;
    }

    public void setUaqm(UserAuditQuestionMaster uaqm) {
        this.uaqm = uaqm;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getTargetedDate() {
        return targetedDate;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setTargetedDate(String targetedDate) {
        this.targetedDate = targetedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this write order must be mirrored in the Parcel constructor, since values
        // are matched to fields only by position.
        dest.writeParcelable(uaqm, flags);
        dest.writeString(answer);
        dest.writeString(comments);
        dest.writeString(adherence);
        // Same order as the Parcel constructor reads: rating before errorMessage
        dest.writeValue(rating);
        dest.writeString(errorMessage);
        dest.writeString(targetedDate);
    }
}
