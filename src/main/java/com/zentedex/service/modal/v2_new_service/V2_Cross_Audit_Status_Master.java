/*
 * Holds one status row for cross audits as ten text fields with plain getters and setters. It only
 * stores values, so nothing here decides whether a cross audit is allowed. Any check against
 * today's date, or of the status text, belongs to whoever reads the row.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_cross_audit_status_master: whether cross audits are open and between which dates.
 */
public class V2_Cross_Audit_Status_Master {

    String id;
    /**
     * The status is kept as text. Two callers comparing it against different literals would
     * disagree, so keep the comparison in one place.
     */
    String status;
    /**
     * The start and end dates are raw strings. Comparing them as strings orders them correctly
     * only when both use the same year-first, zero-padded format.
     */
    String start_date;
    String end_date;
    /**
     * is_mail_send is a text flag, and mail_send_date stores the matching time separately. This
     * class never keeps the two in step.
     */
    String is_mail_send;
    String mail_send_date;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    /**
     * Starts with every field null. Every value must be filled in through the setters.
     */
    public V2_Cross_Audit_Status_Master() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getIs_mail_send() {
        return is_mail_send;
    }

    public void setIs_mail_send(String is_mail_send) {
        this.is_mail_send = is_mail_send;
    }

    public String getMail_send_date() {
        return mail_send_date;
    }

    public void setMail_send_date(String mail_send_date) {
        this.mail_send_date = mail_send_date;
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
