/*
 * Carries one row that links a question to a topic as eight String fields, and makes it Parcelable
 * so it can be passed between Android components. The Parcel constructor and writeToParcel read
 * and write the same eight fields in the same order, and that order is the only thing that pairs
 * each value with its field.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionTopicMap implements Parcelable {
    String qtmID;
    String qtmServeriD;
    String quid;
    String topicID;
    String buid;
    String is_delete;
    String weightage;
    String syncStatus;

    /**
     * Leaves every field null until the setters are called.
     */
    public QuestionTopicMap() {
    }

    /**
     * All eight parameters are Strings in field declaration order, so swapped arguments still
     * compile.
     */
    public QuestionTopicMap(String qtmID, String qtmServeriD, String quid, String topicID, String buid, String is_delete, String weightage, String syncStatus) {
        this.qtmID = qtmID;
        this.qtmServeriD = qtmServeriD;
        this.quid = quid;
        this.topicID = topicID;
        this.buid = buid;
        this.is_delete = is_delete;
        this.weightage = weightage;
        this.syncStatus = syncStatus;
    }

    public String getQtmID() {
        return qtmID;
    }

    public void setQtmID(String qtmID) {
        this.qtmID = qtmID;
    }

    public String getQtmServeriD() {
        return qtmServeriD;
    }

    public void setQtmServeriD(String qtmServeriD) {
        this.qtmServeriD = qtmServeriD;
    }

    public String getQuid() {
        return quid;
    }

    public void setQuid(String quid) {
        this.quid = quid;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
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

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }


    /**
     * Reads eight strings by position, and a null written by writeToParcel comes back as null. The
     * order here must match writeToParcel line for line, since inserting a field in only one of
     * the two methods shifts every value after it.
     */
    protected QuestionTopicMap(Parcel in) {
        qtmID = in.readString();
        qtmServeriD = in.readString();
        quid = in.readString();
        topicID = in.readString();
        buid = in.readString();
        is_delete = in.readString();
        weightage = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR, because Android looks this field up by
     * reflection when unparcelling.
     */
    public static final Creator<QuestionTopicMap> CREATOR = new Creator<QuestionTopicMap>() {
        @Override
        public QuestionTopicMap createFromParcel(Parcel in) {
            return new QuestionTopicMap(in);
        }

        @Override
        public QuestionTopicMap[] newArray(int size) {
            return new QuestionTopicMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes qtmID first and syncStatus last; flags is unused because no field is itself
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qtmID);
        dest.writeString(qtmServeriD);
        dest.writeString(quid);
        dest.writeString(topicID);
        dest.writeString(buid);
        dest.writeString(is_delete);
        dest.writeString(weightage);
        dest.writeString(syncStatus);
    }

}
