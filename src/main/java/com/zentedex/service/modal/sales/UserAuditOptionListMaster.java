/*
 * Holds one option row of a user audit, thirteen String fields plus a selection flag, and passes
 * it between Android components as a Parcelable. Three getters give the text "0" for a null or
 * empty score, weightage or unanswered value, while the parcel code writes the raw fields. So a
 * missing value stays missing after a round trip, and the getter still reports it as "0". toString
 * returns optionValue, so converting the object to a string yields the option's value text.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserAuditOptionListMaster implements Parcelable {

    String ID;
    String serverID;
    String userAuditID;
    String fieldID;
    String optionID;
    String optionValue;
    String topicID;
    String status;
    String auditedScore;
    String wieghtage;
    String answer;
    String unanswered;
    String topicServerID;
    /**
     * Defaults to false and stays false after the no-argument constructor; the other two
     * constructors take it from their argument or from the parcel.
     */
    boolean isSelected = false;

    public UserAuditOptionListMaster() {
    }

    protected UserAuditOptionListMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        fieldID = in.readString();
        optionID = in.readString();
        optionValue = in.readString();
        topicID = in.readString();
        status = in.readString();
        auditedScore = in.readString();
        wieghtage = in.readString();
        answer = in.readString();
        unanswered = in.readString();
        topicServerID = in.readString();
        // The boolean travels as a single byte: writeToParcel writes 1 for true and 0 for false,
        // and any non-zero byte reads back as true. This read stays last to match the last write.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<UserAuditOptionListMaster> CREATOR = new Creator<UserAuditOptionListMaster>() {
        @Override
        public UserAuditOptionListMaster createFromParcel(Parcel in) {
            return new UserAuditOptionListMaster(in);
        }

        @Override
        public UserAuditOptionListMaster[] newArray(int size) {
            return new UserAuditOptionListMaster[size];
        }
    };

    public UserAuditOptionListMaster(String ID, String serverID, String userAuditID, String fieldID,
                                     String optionID, String optionValue, String topicID, String status,
                                     String auditedScore, String wieghtage, String answer, String unanswered,
                                     String topicServerID, boolean isSelected) {
        this.isSelected = false;
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.fieldID = fieldID;
        this.optionID = optionID;
        this.optionValue = optionValue;
        this.topicID = topicID;
        this.status = status;
        this.auditedScore = auditedScore;
        this.wieghtage = wieghtage;
        this.answer = answer;
        this.unanswered = unanswered;
        this.topicServerID = topicServerID;
        this.isSelected = isSelected;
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

    public String getFieldID() {
        return fieldID;
    }

    public void setFieldID(String fieldID) {
        this.fieldID = fieldID;
    }

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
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

    /**
     * TextUtils.isEmpty treats both null and the empty string as empty, so either one gives "0".
     * For example, "" returns "0", but a single space is not empty and is returned unchanged.
     */
    public String getAuditedScore() {
        if (!TextUtils.isEmpty(auditedScore)) {
            return auditedScore;
        } else {
            return "0";
        }
    }

    public void setAuditedScore(String auditedScore) {
        this.auditedScore = auditedScore;
    }

    /**
     * Uses the same fallback as getAuditedScore, so null or empty gives "0". The result is still a
     * string, so a caller must parse it before any arithmetic.
     */
    public String getWieghtage() {
        if (!TextUtils.isEmpty(wieghtage)) {
            return wieghtage;
        } else {
            return "0";
        }
    }

    public void setWieghtage(String wieghtage) {
        this.wieghtage = wieghtage;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Null or empty gives "0" here as well, so a caller cannot tell an unset value from a stored
     * "0" through this getter.
     */
    public String getUnanswered() {
        if (!TextUtils.isEmpty(unanswered)) {
            return unanswered;
        } else {
            return "0";
        }
    }

    public void setUnanswered(String unanswered) {
        this.unanswered = unanswered;
    }

    public String getTopicServerID() {
        return topicServerID;
    }

    public void setTopicServerID(String topicServerID) {
        this.topicServerID = topicServerID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns optionValue itself, which is null if it was never set; string concatenation then
     * shows the text null.
     */
    @Override
    public String toString() {
        return optionValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(userAuditID);
        parcel.writeString(fieldID);
        parcel.writeString(optionID);
        parcel.writeString(optionValue);
        parcel.writeString(topicID);
        parcel.writeString(status);
        // The raw fields are written here, not the getters' "0" fallbacks, so an unset
        // auditedScore, wieghtage or unanswered is parcelled as null.
        parcel.writeString(auditedScore);
        parcel.writeString(wieghtage);
        parcel.writeString(answer);
        parcel.writeString(unanswered);
        parcel.writeString(topicServerID);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
