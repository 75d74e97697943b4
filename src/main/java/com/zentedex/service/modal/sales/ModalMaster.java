/*
 * Carries one model record, made of an ID, a name and a sync status, and makes it Parcelable by
 * writing the three strings in order and reading them back through CREATOR in the same order.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class ModalMaster implements Parcelable {
    String modelID;
    String modelName;
    String syncStatus;

    public ModalMaster() {
    }

    public ModalMaster(String modelID, String modelName, String syncStatus) {
        this.modelID = modelID;
        this.modelName = modelName;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads in the same order as writeToParcel; changing one order without the other swaps values
     * between fields.
     */
    protected ModalMaster(Parcel in) {
        modelID = in.readString();
        modelName = in.readString();
        syncStatus = in.readString();
    }

    public static final Creator<ModalMaster> CREATOR = new Creator<ModalMaster>() {
        @Override
        public ModalMaster createFromParcel(Parcel in) {
            return new ModalMaster(in);
        }

        @Override
        public ModalMaster[] newArray(int size) {
            return new ModalMaster[size];
        }
    };

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(modelID);
        parcel.writeString(modelName);
        parcel.writeString(syncStatus);
    }

    @Override
    public String toString() {
        return modelName;
    }
}
