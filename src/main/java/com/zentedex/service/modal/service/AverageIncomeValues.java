/*
 * Carries five values as strings and passes them through a Parcel in declaration order. Only the
 * getter for noOfAsd substitutes a default; every other member stores or returns its value
 * unchanged.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AverageIncomeValues implements Parcelable {
    String monthlyServiceVolume,dailyService,pdiVolume,dailyPDI,noOfAsd;

    public AverageIncomeValues() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the same five strings back in this same sequence, so the two
     * methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.monthlyServiceVolume);
        dest.writeString(this.dailyService);
        dest.writeString(this.pdiVolume);
        dest.writeString(this.dailyPDI);
        dest.writeString(this.noOfAsd);
    }

    /**
     * Nothing is parsed or validated here; any string, including null, is accepted.
     */
    public AverageIncomeValues(String monthlyServiceVolume, String dailyService, String pdiVolume, String dailyPDI, String noOfAsd) {
        this.monthlyServiceVolume = monthlyServiceVolume;
        this.dailyService = dailyService;
        this.pdiVolume = pdiVolume;
        this.dailyPDI = dailyPDI;
        this.noOfAsd = noOfAsd;
    }

    protected AverageIncomeValues(Parcel in) {
        this.monthlyServiceVolume = in.readString();
        this.dailyService = in.readString();
        this.pdiVolume = in.readString();
        this.dailyPDI = in.readString();
        this.noOfAsd = in.readString();
    }

    public static final Parcelable.Creator<AverageIncomeValues> CREATOR = new Parcelable.Creator<AverageIncomeValues>() {
        @Override
        public AverageIncomeValues createFromParcel(Parcel source) {
            return new AverageIncomeValues(source);
        }

        @Override
        public AverageIncomeValues[] newArray(int size) {
            return new AverageIncomeValues[size];
        }
    };

    public String getMonthlyServiceVolume() {
        return monthlyServiceVolume;
    }

    public void setMonthlyServiceVolume(String monthlyServiceVolume) {
        this.monthlyServiceVolume = monthlyServiceVolume;
    }

    public String getDailyService() {
        return dailyService;
    }

    public void setDailyService(String dailyService) {
        this.dailyService = dailyService;
    }

    public String getPdiVolume() {
        return pdiVolume;
    }

    public void setPdiVolume(String pdiVolume) {
        this.pdiVolume = pdiVolume;
    }

    public String getDailyPDI() {
        return dailyPDI;
    }

    public void setDailyPDI(String dailyPDI) {
        this.dailyPDI = dailyPDI;
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so either case returns "0".
     * For example, a stored "" gives "0", while a stored "3" is returned as is. The field itself
     * keeps the empty value and is written to a Parcel unchanged.
     */
    public String getNoOfAsd() {
        if (!TextUtils.isEmpty(noOfAsd)) {
            return noOfAsd;
        }
        return "0";
    }

    public void setNoOfAsd(String noOfAsd) {
        this.noOfAsd = noOfAsd;
    }
}
