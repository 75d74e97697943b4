/*
 * Carries one ASM's four strings across screens as a Parcelable. writeToParcel and the Parcel
 * constructor move the fields in the same fixed order, and CREATOR rebuilds the record on the
 * receiving side.
 */
package com.zentedex.service.preferences;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ASM of the RM's team, as the getAsmList reply gives it (JsonParserUtil.parseASM); travels to
 * the previous-audit screens as the "asm" extra.
 */
public class RecordASM implements Parcelable {
    String ID;
    String code;
    String userName;
    String firstName;

    public RecordASM() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every value into the wrong field.
     */
    protected RecordASM(Parcel in) {
        ID = in.readString();
        code = in.readString();
        userName = in.readString();
        firstName = in.readString();
    }

    public static final Creator<RecordASM> CREATOR = new Creator<RecordASM>() {
        @Override
        public RecordASM createFromParcel(Parcel in) {
            return new RecordASM(in);
        }

        @Override
        public RecordASM[] newArray(int size) {
            return new RecordASM[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * code has a setter but no getter, so here it is only carried through the parcel.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(code);
        dest.writeString(userName);
        dest.writeString(firstName);
    }
}
