/*
 * Holds the logged-in user's fields. They are package-private so UserPreference can read and fill
 * them directly, which is how username gets set, since it has no setter.
 */
package com.zentedex.service.preferences;

/**
 * The logged-in user as the login reply gives it (JsonParserUtil.getUserDetails) and UserPreference
 * stores it. otp above 0 means the user must change the password first.
 */
public class RecordUser {
    String userID;
    String fname;
    String lname;
    String buID;
    String roleID;
    String reportingTo;
    String status;
    String username;
    /**
     * Being an int, otp starts at 0 on a fresh record until setOtp or UserPreference gives it a
     * value.
     */
    int otp;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getBuID() {
        return buID;
    }

    public void setBuID(String buID) {
        this.buID = buID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setReportingTo(String reportingTo) {
        this.reportingTo = reportingTo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public int getOtp() {
        return otp;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }
}
