/*
 * Holds one configuration row as six text fields with getters and setters, and no parsing or
 * checks.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_audit_config_master: a setting (alias) and its value.
 */
public class V2_Audit_Config_Master {

    String id;
    String alias;
    /**
     * value is held as text whatever the setting means. Turning it into a number or a flag is left
     * to the reader, and a null value passes through unchanged.
     */
    String value;
    /**
     * status is text as well, so whether a setting counts as enabled depends on the string the
     * caller compares it with.
     */
    String status;
    String created_by;
    String created_date;

    public V2_Audit_Config_Master() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
}
