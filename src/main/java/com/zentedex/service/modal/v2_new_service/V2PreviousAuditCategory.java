/*
 * Makes a category holder passable between Android components as a Parcelable, with CREATOR
 * rebuilding instances from a Parcel.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class V2PreviousAuditCategory implements Parcelable {
    ArrayList<V2PreviousAuditSubCategory> subCategoryList;

    public V2PreviousAuditCategory(Parcel in) {
    }
    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
    /**
     * Android looks up this public static CREATOR field by name when unparceling. newArray returns
     * an array of the given size with every slot null.
     */
    public static final Creator<V2PreviousAuditCategory> CREATOR = new Creator<V2PreviousAuditCategory>() {
        @Override
        public V2PreviousAuditCategory createFromParcel(Parcel in) {
            return new V2PreviousAuditCategory(in);
        }
        @Override
        public V2PreviousAuditCategory[] newArray(int size) {
            return new V2PreviousAuditCategory[size];
        }
    };
}
