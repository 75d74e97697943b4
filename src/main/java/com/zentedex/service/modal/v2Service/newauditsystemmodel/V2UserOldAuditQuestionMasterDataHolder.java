/*
 * Pairs a V2_User_audit_Old_Question_Master object with the values recorded against it: an answer,
 * comments, adherence, a rating, an error message and a targeted date. It is Parcelable, so the
 * pair can travel between Android components as one object. The nested question object is written
 * with writeParcelable and restored with readParcelable using its own class loader. The other
 * fields follow in a fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentedex.service.modal.v2_new_service.V2_User_audit_Old_Question_Master;

public class V2UserOldAuditQuestionMasterDataHolder  implements Parcelable {

    /**
     * The nested object must itself be Parcelable for writeParcelable and readParcelable to work.
     * A null value is written as null and read back as null.
     */
    V2_User_audit_Old_Question_Master uaqm;
    String answer;
    String comments;
    String adherence;
    /**
     * The rating is a boxed Float, so it can be null, which is distinct from a rating of 0.
     */
    Float rating;
    String errorMessage;
    String targetedDate;

    public V2UserOldAuditQuestionMasterDataHolder() {
    }

    /**
     * The parameter order places rating before the error message and the targeted date, and
     * messageError is stored in errorMessage.
     */
    public V2UserOldAuditQuestionMasterDataHolder(V2_User_audit_Old_Question_Master uaqm, String answer, String comments,String adherence, Float rating,String messageError,String targetedDate) {
        this.uaqm = uaqm;
        this.answer = answer;
        this.comments = comments;
        this.adherence = adherence;
        this.rating = rating;
        this.errorMessage = messageError;
        this.targetedDate = targetedDate;
    }

    /**
     * The class loader of V2_User_audit_Old_Question_Master lets readParcelable instantiate the
     * nested type. The reads must stay in the same order as the writes in writeToParcel.
     */
    protected V2UserOldAuditQuestionMasterDataHolder(Parcel in) {
        uaqm = in.readParcelable(V2_User_audit_Old_Question_Master.class.getClassLoader());
        answer = in.readString();
        comments = in.readString();
        adherence = in.readString();
        // readValue returns null when rating was unset before parcelling.
        rating = (Float) in.readValue(Float.class.getClassLoader());
        errorMessage = in.readString();
        targetedDate = in.readString();
    }

    /**
     * Used by Android to rebuild instances through the Parcel constructor. newArray returns an
     * array of nulls.
     */
    public static final Creator<V2UserOldAuditQuestionMasterDataHolder> CREATOR = new Creator<V2UserOldAuditQuestionMasterDataHolder>() {
        @Override
        public V2UserOldAuditQuestionMasterDataHolder createFromParcel(Parcel in) {
            return new V2UserOldAuditQuestionMasterDataHolder(in);
        }

        @Override
        public V2UserOldAuditQuestionMasterDataHolder[] newArray(int size) {
            return new V2UserOldAuditQuestionMasterDataHolder[size];
        }
    };

    public V2_User_audit_Old_Question_Master getUaqm() {
        return uaqm;
    }

    public void setUaqm(V2_User_audit_Old_Question_Master uaqm) {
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

    /**
     * Returns 0 because no file descriptors are written directly.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the nested object's own writeToParcel. It is written first,
        // so the constructor must read it first.
        dest.writeParcelable(uaqm,flags);
        dest.writeString(answer);
        dest.writeString(comments);
        dest.writeString(adherence);
        // writeValue keeps rating as a Float, so an unset (null) rating is parcelled as null.
        dest.writeValue(rating);
        dest.writeString(errorMessage);
        dest.writeString(targetedDate);
    }
}
