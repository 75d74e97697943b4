package com.zentedex.service.modal.v2_new_service;

/**
 * A row of temporaryMapUserMaster: a dealer temporarily mapped to an auditor for a cross audit,
 * with the user columns of UserMaster plus the mapping window (start_date, end_date), its status
 * (temp_map_status) and dealer_type. Screens copy it into a UserMaster field by field.
 */
public class Temporary_Map_Users_Master {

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
    String start_date;
    String end_date;
    String temp_map_status;
    String dealer_type;
    String otp;
    String otpValidDate;
    String pass_exp_date;
    String password;
    String passwordExpDays;
    String last_pass_1;
    String last_pass_2;
    String last_pass_3;

    public Temporary_Map_Users_Master() {
    }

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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getTemp_map_status() {
        return temp_map_status;
    }

    public void setTemp_map_status(String temp_map_status) {
        this.temp_map_status = temp_map_status;
    }

    public String getDealer_type() {
        return dealer_type;
    }

    public void setDealer_type(String dealer_type) {
        this.dealer_type = dealer_type;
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
