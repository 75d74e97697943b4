/*
 * Holds one audit parameter row as nine text values that are read through getters. The class has
 * no setters, and its fields have package access, so code in the same package assigns them
 * directly. A row ties a parameter_id and parameter_title to a user_audit_id.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_new_user_audit_parameter_master.
 */
public class V2_New_User_Audit_Parameter_Master {

    String id;
    /**
     * Only an id; nothing here checks that the audit exists.
     */
    String user_audit_id;
    String parameter_id;
    String parameter_title;
    String status;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    public V2_New_User_Audit_Parameter_Master() {
    }

    public String getId() {
        return id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public String getParameter_id() {
        return parameter_id;
    }

    public String getParameter_title() {
        return parameter_title;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }
}
