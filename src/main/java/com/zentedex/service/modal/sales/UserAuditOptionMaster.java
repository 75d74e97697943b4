/*
 * Holds one audit option record as nineteen String fields and passes it between Android components
 * as a Parcelable. The fields cover identifiers, the option's name, weightage, order, correctness
 * and answer markers, plus created and updated fields in both server and plain forms. Unlike
 * UserAuditOptionListMaster, every getter returns the raw field with no fallback, so an unset
 * value comes back as null. The Parcel constructor and writeToParcel list the fields in the same
 * order, and CREATOR routes an incoming parcel to that constructor.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are package-private, so classes in this package can change them directly without the
 * setters.
 */
public class UserAuditOptionMaster implements Parcelable {
    String ID;
    /**
     * The field name starts with a capital S while its getter, setter and constructor parameter
     * use serverID. The parcel code reads and writes this field.
     */
    String ServerID;
    String userAuditID;
    String optionSeverID;
    String optionName;
    String questionServerID;
    /**
     * Weightage and order are kept as text. Comparing two such values as strings puts "10" before
     * "9", so any numeric use needs parsing first.
     */
    String optionWeightage;
    String optionOrderBy;
    /**
     * isCorrect and isAnswer are Strings, not booleans. This class never interprets them, so
     * whatever text a caller stores is kept and parcelled unchanged.
     */
    String isCorrect;
    String optionDesc;
    String isAnswer;

    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdBy;
    String createdDate;
    String updatedBy;
    String updatedDate;

    /**
     * Leaves all nineteen fields null.
     */
    public UserAuditOptionMaster() {
    }

    /**
     * All nineteen parameters are positional Strings, so swapped arguments still compile. Their
     * order follows the field declarations, e.g. the fourth argument becomes optionSeverID and the
     * last becomes updatedDate.
     */
    public UserAuditOptionMaster(String ID, String serverID, String userAuditID, String optionSeverID, String optionName, String questionServerID, String optionWeightage, String optionOrderBy, String isCorrect, String optionDesc, String isAnswer, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdBy, String createdDate, String updatedBy, String updatedDate) {
        this.ID = ID;
        // The parameter serverID differs in case from the field ServerID, so it does not shadow it
        // and no this qualifier is needed.
        ServerID = serverID;
        this.userAuditID = userAuditID;
        this.optionSeverID = optionSeverID;
        this.optionName = optionName;
        this.questionServerID = questionServerID;
        this.optionWeightage = optionWeightage;
        this.optionOrderBy = optionOrderBy;
        this.isCorrect = isCorrect;
        this.optionDesc = optionDesc;
        this.isAnswer = isAnswer;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.updatedBy = updatedBy;
        this.updatedDate = updatedDate;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, from ID to updatedDate.
     * Parcel values carry no names, so a field added or moved on only one side shifts every later
     * value, e.g. optionName would receive questionServerID's text.
     */
    protected UserAuditOptionMaster(Parcel in) {
        ID = in.readString();
        ServerID = in.readString();
        userAuditID = in.readString();
        optionSeverID = in.readString();
        optionName = in.readString();
        questionServerID = in.readString();
        optionWeightage = in.readString();
        optionOrderBy = in.readString();
        isCorrect = in.readString();
        optionDesc = in.readString();
        isAnswer = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        updatedBy = in.readString();
        updatedDate = in.readString();
    }

    /**
     * The framework finds this public static field by the name CREATOR when it unparcels an
     * instance, so it must keep that name and its modifiers.
     */
    public static final Creator<UserAuditOptionMaster> CREATOR = new Creator<UserAuditOptionMaster>() {
        @Override
        public UserAuditOptionMaster createFromParcel(Parcel in) {
            return new UserAuditOptionMaster(in);
        }

        @Override
        public UserAuditOptionMaster[] newArray(int size) {
            return new UserAuditOptionMaster[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getServerID() {
        return ServerID;
    }

    public void setServerID(String serverID) {
        ServerID = serverID;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getOptionSeverID() {
        return optionSeverID;
    }

    public void setOptionSeverID(String optionSeverID) {
        this.optionSeverID = optionSeverID;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getQuestionServerID() {
        return questionServerID;
    }

    public void setQuestionServerID(String questionServerID) {
        this.questionServerID = questionServerID;
    }

    public String getOptionWeightage() {
        return optionWeightage;
    }

    public void setOptionWeightage(String optionWeightage) {
        this.optionWeightage = optionWeightage;
    }

    public String getOptionOrderBy() {
        return optionOrderBy;
    }

    public void setOptionOrderBy(String optionOrderBy) {
        this.optionOrderBy = optionOrderBy;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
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


    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Nineteen strings are written, one per field, in the order
     * the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(ID);
        parcel.writeString(ServerID);
        parcel.writeString(userAuditID);
        parcel.writeString(optionSeverID);
        parcel.writeString(optionName);
        parcel.writeString(questionServerID);
        parcel.writeString(optionWeightage);
        parcel.writeString(optionOrderBy);
        parcel.writeString(isCorrect);
        parcel.writeString(optionDesc);
        parcel.writeString(isAnswer);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(createdBy);
        parcel.writeString(createdDate);
        parcel.writeString(updatedBy);
        parcel.writeString(updatedDate);
    }
}
