/*
 * Holds one training entry for an employee, with its value, date and weightage kept as strings,
 * and carries it between Android components as a Parcelable. ManpowerDealerEmployeeMaster nests a
 * list of these, writing it with writeTypedList and reading it back through this class's CREATOR.
 * Each entry is flattened as seven strings in declaration order, and the Parcel constructor must
 * read them in that same order.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerEmpTrainingMap implements Parcelable {
    String ID;
    String serverID;
    String empID;
    String trainingID;
    String trainingValue;
    /**
     * trainingDate and weightage stay as unparsed text, so any date or number format written by
     * the source is kept exactly as it is.
     */
    String trainingDate;
    String weightage;

    public static final Creator<ManpowerEmpTrainingMap> CREATOR = new Creator<ManpowerEmpTrainingMap>() {
        @Override
        public ManpowerEmpTrainingMap createFromParcel(Parcel in) {
            return new ManpowerEmpTrainingMap(in);
        }

        @Override
        public ManpowerEmpTrainingMap[] newArray(int size) {
            return new ManpowerEmpTrainingMap[size];
        }
    };

    public ManpowerEmpTrainingMap() {
    }

    /**
     * The positional arguments follow the field declaration order, which is also the parcel order.
     */
    public ManpowerEmpTrainingMap(String ID, String serverID, String empID, String trainingID, String trainingValue, String trainingDate, String weightage) {
        this.ID = ID;
        this.serverID = serverID;
        this.empID = empID;
        this.trainingID = trainingID;
        this.trainingValue = trainingValue;
        this.trainingDate = trainingDate;
        this.weightage = weightage;
    }

    /**
     * Matches writeToParcel field for field. A read added here without the matching write at the
     * same position would shift every later value by one field, so trainingDate, for example,
     * would land in the wrong member.
     */
    protected ManpowerEmpTrainingMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        empID = in.readString();
        trainingID = in.readString();
        trainingValue = in.readString();
        trainingDate = in.readString();
        weightage = in.readString();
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

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getTrainingID() {
        return trainingID;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }

    public String getTrainingValue() {
        return trainingValue;
    }

    public void setTrainingValue(String trainingValue) {
        this.trainingValue = trainingValue;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Null fields are written as null strings and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(empID);
        parcel.writeString(trainingID);
        parcel.writeString(trainingValue);
        parcel.writeString(trainingDate);
        parcel.writeString(weightage);
    }
}
