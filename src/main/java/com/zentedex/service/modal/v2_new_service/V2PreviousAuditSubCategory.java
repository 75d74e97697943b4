/*
 * Makes a sub-category item Parcelable on Android, with CREATOR building instances from a Parcel.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2PreviousAuditSubCategory implements Parcelable {
    public V2PreviousAuditSubCategory(Parcel in) {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
    /**
     * Android finds CREATOR by this exact name. createFromParcel passes the Parcel to the
     * constructor, and newArray gives a null-filled array of the requested size.
     */
    public static final Creator<V2PreviousAuditSubCategory> CREATOR = new Creator<V2PreviousAuditSubCategory>() {
        @Override
        public V2PreviousAuditSubCategory createFromParcel(Parcel in) {
            return new V2PreviousAuditSubCategory(in);
        }
        @Override
        public V2PreviousAuditSubCategory[] newArray(int size) {
            return new V2PreviousAuditSubCategory[size];
        }
    };
}
