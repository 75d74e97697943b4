/*
 * Holds one field definition as it is copied into a single audit: its own id and the user_audit_id
 * it belongs to, plus field_id, label, name, type, status and the created and updated values, as
 * in V2_New_Field_Master. All eleven values are text, set through setters and read through getters
 * with no checks. Unlike the master class it does not implement Parcelable, so it cannot be
 * written to a Parcel as it stands.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_user_audit_field_master: a field definition copied into one audit.
 */
public class V2_User_Audit_Field_Master {

    /**
     * This row's own key, separate from field_id, which carries the master field's id; two audits
     * that copy the same field share field_id and differ in user_audit_id.
     */
    String id;
    String field_id;
    /**
     * Text only; nothing here checks the audit exists, so a copied field with a wrong id is stored
     * as given.
     */
    String user_audit_id;
    String field_label;
    String field_name;
    String field_type;
    String status;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    /**
     * Every field starts null until its setter is called.
     */
    public V2_User_Audit_Field_Master() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
    }

    public String getField_label() {
        return field_label;
    }

    public void setField_label(String field_label) {
        this.field_label = field_label;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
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
