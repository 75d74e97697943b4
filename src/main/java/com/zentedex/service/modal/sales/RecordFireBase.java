/*
 * Wraps a single tokenID string in a Parcelable so it can travel through an Intent or Bundle.
 * writeToParcel writes that one string, and the Parcel constructor reads it back, keeping null as
 * null.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordFireBase implements Parcelable {
    String tokenID;

    public RecordFireBase() {
    }

    public RecordFireBase(String tokenID) {
        this.tokenID = tokenID;
    }

    protected RecordFireBase(Parcel in) {
        tokenID = in.readString();
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name when unparcelling, so it must keep that name and
     * stay public static final.
     */
    public static final Creator<RecordFireBase> CREATOR = new Creator<RecordFireBase>() {
        @Override
        public RecordFireBase createFromParcel(Parcel in) {
            return new RecordFireBase(in);
        }

        @Override
        public RecordFireBase[] newArray(int size) {
            return new RecordFireBase[size];
        }
    };
}
