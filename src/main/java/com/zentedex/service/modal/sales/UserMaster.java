/*
 * Holds one user record as 36 String fields that start out null and are filled through setters,
 * and lets Android copy it across components through Parcelable. The Parcel constructor and
 * writeToParcel visit the fields in the same fixed order, because a Parcel keeps no names, only
 * positions. CREATOR is the hook Android uses to call that constructor when it rebuilds the
 * object. toString gives first_name, so any widget that shows the object through toString shows
 * that name.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer or user row of userMasterTable, synced from the server ("id" becomes serverID) and passed
 * between screens in Intents and Bundles. Every value is text and may be null; the password and OTP fields
 * only carry what a Temporary_Map_Users_Master (a cross-audit dealer, this row plus its mapping) holds.
 */
public class UserMaster implements Parcelable {

    /**
     * The fields are package-private, so code outside com.zentedex.service.modal.sales cannot read
     * or write them directly and must go through the getters and setters. This includes subclasses
     * in other packages.
     */
    String id;
    String serverID;
    String code;
    String userName;
    String first_name;
    String middle_name;
    String last_name;
    String email;
    String roleID;
    String entityID;
    String mobile;
    String phone;
    String address1;
    String address2;
    /**
     * Coordinates are kept as text and never parsed here. Whatever string a setter stores is
     * parcelled and returned unchanged.
     */
    String latitude;
    String longtitude;
    String stateID;
    String cityID;
    String pincode;
    String status;
    String serverCreatedBy;
    String serverUpdatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String createdDate;
    String updatedDate;
    String city_name;
    String region_name;
    /**
     * The OTP and password fields are written to the parcel like every other field, so they travel
     * inside any Intent or Bundle that carries this object.
     */
    String otp;
    String otpValidDate;
    String pass_exp_date;
    String password;
    String passwordExpDays;
    String last_pass_1;
    String last_pass_2;
    String last_pass_3;

    /**
     * Leaves all 36 fields null. Callers fill the ones they need through setters.
     */
    public UserMaster() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserMaster(Parcel in) {
        // Parcel.readString returns null where writeString was given null, so unset fields come
        // back as null. A new field must be read here at the same position it is written in
        // writeToParcel. Reading one field early or late shifts every value after it into the
        // wrong field.
        id = in.readString();
        serverID = in.readString();
        code = in.readString();
        userName = in.readString();
        first_name = in.readString();
        middle_name = in.readString();
        last_name = in.readString();
        email = in.readString();
        roleID = in.readString();
        entityID = in.readString();
        mobile = in.readString();
        phone = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        latitude = in.readString();
        longtitude = in.readString();
        stateID = in.readString();
        cityID = in.readString();
        pincode = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverUpdatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        city_name = in.readString();
        region_name = in.readString();
        otp = in.readString();
        otpValidDate = in.readString();
        pass_exp_date = in.readString();
        password = in.readString();
        passwordExpDays = in.readString();
        last_pass_1 = in.readString();
        last_pass_2 = in.readString();
        last_pass_3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor exactly. For example, swapping the mobile and
        // phone lines here alone would make a received object hold the phone number in mobile.
        // flags is ignored because every value is a plain string.
        dest.writeString(id);
        dest.writeString(serverID);
        dest.writeString(code);
        dest.writeString(userName);
        dest.writeString(first_name);
        dest.writeString(middle_name);
        dest.writeString(last_name);
        dest.writeString(email);
        dest.writeString(roleID);
        dest.writeString(entityID);
        dest.writeString(mobile);
        dest.writeString(phone);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(latitude);
        dest.writeString(longtitude);
        dest.writeString(stateID);
        dest.writeString(cityID);
        dest.writeString(pincode);
        dest.writeString(status);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverUpdatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(city_name);
        dest.writeString(region_name);
        dest.writeString(otp);
        dest.writeString(otpValidDate);
        dest.writeString(pass_exp_date);
        dest.writeString(password);
        dest.writeString(passwordExpDays);
        dest.writeString(last_pass_1);
        dest.writeString(last_pass_2);
        dest.writeString(last_pass_3);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * Android finds this creator by its exact name, CREATOR, and its public static final
     * modifiers. createFromParcel always builds a plain UserMaster, and writeToParcel covers only
     * these 36 fields. So a subclass instance sent through a Parcel comes back as a UserMaster
     * without the subclass's own fields.
     */
    public static final Creator<UserMaster> CREATOR = new Creator<UserMaster>() {
        @Override
        public UserMaster createFromParcel(Parcel in) {
            return new UserMaster(in);
        }

        @Override
        public UserMaster[] newArray(int size) {
            return new UserMaster[size];
        }
    };

    /**
     * The accessors store and return the given reference as it is, with no trimming, validation or
     * null check. Empty strings and nulls pass straight through.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getStateID() {
        return stateID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
    }

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
    }

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

    public String getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(String serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpValidDate(String otpValidDate) {
        this.otpValidDate = otpValidDate;
    }

    public void setPass_exp_date(String pass_exp_date) {
        this.pass_exp_date = pass_exp_date;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordExpDays(String passwordExpDays) {
        this.passwordExpDays = passwordExpDays;
    }

    public void setLast_pass_1(String last_pass_1) {
        this.last_pass_1 = last_pass_1;
    }

    public void setLast_pass_2(String last_pass_2) {
        this.last_pass_2 = last_pass_2;
    }

    public void setLast_pass_3(String last_pass_3) {
        this.last_pass_3 = last_pass_3;
    }

    /** The label a dealer spinner shows (the start-audit dialogs and the past-audit searches). */
    @Override
    public String toString() {
        // Returns null when first_name was never set. A caller that turns the object into display
        // text gets null back, or "null" if it goes through string concatenation.
        return first_name;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpValidDate() {
        return otpValidDate;
    }

    public String getPass_exp_date() {
        return pass_exp_date;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordExpDays() {
        return passwordExpDays;
    }

    public String getLast_pass_1() {
        return last_pass_1;
    }

    public String getLast_pass_2() {
        return last_pass_2;
    }

    public String getLast_pass_3() {
        return last_pass_3;
    }
}
