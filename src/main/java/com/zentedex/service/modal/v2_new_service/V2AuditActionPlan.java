/*
 * Holds one action-plan entry while it is edited in memory. It has getters and setters for the
 * table's text columns plus one boolean flag. There are no Gson annotations, so filling it from a
 * store is done through the setters. The entries start with every text value null and the flag
 * false.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_audit_action_plan. is_active is not a column: the action plan screen clears it on an
 * entry the user removed, and saves only the entries that still have it.
 */
public class V2AuditActionPlan {

    /**
     * The ids, dates and the close marker are all text, so any numeric or date reading is left to
     * the code that uses them.
     */
    String id;
    String user_audit_id;
    String action_details;
    String responsibility;
    String target_date;
    String action;
    /**
     * is_close is a String rather than a boolean, so "closed" depends on the text value the caller
     * writes and later compares.
     */
    String is_close;
    String type;
    String remark;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;
    /**
     * A Java boolean field starts as false. A newly built entry therefore counts as inactive until
     * setIs_active(true) is called, and a filter that keeps only active entries would drop it.
     */
    boolean is_active;

    /**
     * Leaves all text fields null and is_active false.
     */
    public V2AuditActionPlan() {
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

    public String getAction_details() {
        return action_details;
    }

    public void setAction_details(String action_details) {
        this.action_details = action_details;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }

    public String getTarget_date() {
        return target_date;
    }

    public void setTarget_date(String target_date) {
        this.target_date = target_date;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIs_close() {
        return is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Returns only the in-memory flag. This value has no column behind it, so it is not restored
     * when an entry is rebuilt from stored columns.
     */
    public boolean getisIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
