package com.zentedex.service.modal.v2_new_service;

/**
 * The reply of the SAML sign-in: its message, status and flag, and the credentials to sign in with.
 */
public class SAMLWebviewLoginModel {

    String msg;
    String status;
    String flag;
    String username;
    String password;
    String buid;

    public SAMLWebviewLoginModel() {
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }
}
