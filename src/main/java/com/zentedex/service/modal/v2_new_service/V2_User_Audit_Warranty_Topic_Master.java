/*
 * Holds one audit warranty topic row as nine plain strings, each read and written through its own
 * getter and setter with no checks or conversion.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_user_audit_warranty_topic_master: a warranty topic copied into one audit.
 */
public class V2_User_Audit_Warranty_Topic_Master {

    /**
     * Every field is a package-private String, so an unset field reads as null and code in the
     * same package can reach it without the accessors.
     */
    String id;
    String user_audit_id;
    String warr_topic_id;
    String warr_topic_name;
    String status;
    String created_by;
    String updated_by;
    /**
     * The dates stay as text exactly as given; nothing here parses or validates them.
     */
    String created_date;
    String updated_date;

    /**
     * Leaves every field null until the setters fill it.
     */
    public V2_User_Audit_Warranty_Topic_Master() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
    }

    public String getWarr_topic_id() {
        return warr_topic_id;
    }

    public void setWarr_topic_id(String warr_topic_id) {
        this.warr_topic_id = warr_topic_id;
    }

    public String getWarr_topic_name() {
        return warr_topic_name;
    }

    public void setWarr_topic_name(String warr_topic_name) {
        this.warr_topic_name = warr_topic_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
}
