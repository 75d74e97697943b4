/*
 * Holds one audit-to-category link as four text values: its own id, the audit_id and category_id
 * it joins, and a status. Each has a plain getter and setter with no checks, so null or empty
 * values pass through unchanged.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_new_audit_category_map: a category that belongs to an audit.
 */
public class V2_New_Audit_Category_Map {

    String id;
    String audit_id;
    String category_id;
    String status;

    public V2_New_Audit_Category_Map() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
