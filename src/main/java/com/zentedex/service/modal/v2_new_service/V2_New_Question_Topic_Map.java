/*
 * Links qid to topic_id, together with buid, an is_delete flag and a weightage, all stored as
 * strings, and makes the link Parcelable. The Parcel constructor and writeToParcel share one fixed
 * order of six strings, and CREATOR rebuilds objects from it.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_New_Question_Topic_Map implements Parcelable {

    String id;
    String qid;
    String topic_id;
    String buid;
    String is_delete;
    /**
     * Stored as text, so any numeric use of the weightage needs parsing by the caller, and a null
     * or empty value would make Double.parseDouble throw.
     */
    String weightage;

    /**
     * Protected, so outside code builds copies from a Parcel only through CREATOR; it reads the
     * strings in the same order writeToParcel writes them.
     */
    protected V2_New_Question_Topic_Map(Parcel in) {
        id = in.readString();
        qid = in.readString();
        topic_id = in.readString();
        buid = in.readString();
        is_delete = in.readString();
        weightage = in.readString();
    }


    public V2_New_Question_Topic_Map() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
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

    public static Creator<V2_New_Question_Topic_Map> getCREATOR() {
        return CREATOR;
    }

    /**
     * flags is ignored; each value is written with writeString, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(qid);
        dest.writeString(topic_id);
        dest.writeString(buid);
        dest.writeString(is_delete);
        dest.writeString(weightage);
    }

    public static final Creator<V2_New_Question_Topic_Map> CREATOR = new Creator<V2_New_Question_Topic_Map>() {
        @Override
        public V2_New_Question_Topic_Map createFromParcel(Parcel in) {
            return new V2_New_Question_Topic_Map(in);
        }

        @Override
        public V2_New_Question_Topic_Map[] newArray(int size) {
            return new V2_New_Question_Topic_Map[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
