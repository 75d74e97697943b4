/*
 * Holds one row of six string fields and moves it through an Android Parcel. The fields are id,
 * user_audit_id, srno, max_score, achieved_score and is_saved. writeToParcel and the protected
 * Parcel constructor both use the declaration order and must keep it matched.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Warranty_Row_Data implements Parcelable {

    String id;
    String user_audit_id;
    String srno;
    /**
     * Scores are held as strings, so adding or comparing them needs a parse first. Compared as
     * text, "10" comes before "9".
     */
    String max_score;
    String achieved_score;
    /**
     * A String flag, and this class applies no check to its value.
     */
    String is_saved;

    public V2_User_Audit_Warranty_Row_Data() {
    }

    /**
     * Reads the six strings in the same order as writeToParcel. A swapped pair would exchange
     * values silently, since all are strings.
     */
    protected V2_User_Audit_Warranty_Row_Data(Parcel in) {
        id = in.readString();
        user_audit_id = in.readString();
        srno = in.readString();
        max_score = in.readString();
        achieved_score = in.readString();
        is_saved = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public String getAchieved_score() {
        return achieved_score;
    }

    public void setAchieved_score(String achieved_score) {
        this.achieved_score = achieved_score;
    }

    public String getIs_saved() {
        return is_saved;
    }

    public void setIs_saved(String is_saved) {
        this.is_saved = is_saved;
    }

    public static Creator<V2_User_Audit_Warranty_Row_Data> getCREATOR() {
        return CREATOR;
    }

    /**
     * Static CREATOR that Android uses to rebuild rows. newArray returns an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<V2_User_Audit_Warranty_Row_Data> CREATOR = new Parcelable.Creator<V2_User_Audit_Warranty_Row_Data>() {
        @Override
        public V2_User_Audit_Warranty_Row_Data createFromParcel(Parcel in) {
            return new V2_User_Audit_Warranty_Row_Data(in);
        }

        @Override
        public V2_User_Audit_Warranty_Row_Data[] newArray(int size) {
            return new V2_User_Audit_Warranty_Row_Data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null, so unset fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_audit_id);
        dest.writeString(srno);
        dest.writeString(max_score);
        dest.writeString(achieved_score);
        dest.writeString(is_saved);
    }
}
