/*
 * Holds the general figures of one user audit, such as bay count, working days, monthly volumes
 * and average daily pickups and drops. It also records who created and last updated the record,
 * and when. Every value is a String, and the class is a plain bean with only getters and setters.
 * Unlike the mapping classes beside it, it is not Parcelable, so it cannot be put into a Bundle or
 * Intent as a Parcelable.
 */
package com.zentedex.service.modal.v2_new_service;

public class V2_New_User_Default_Audit_Master {

    /**
     * No constructor is declared, so the implicit no-argument one leaves all fields null until a
     * setter runs.
     */
    String id;
    String user_audit_id;
    /**
     * Counts are stored as text, so arithmetic on them needs parsing first, and a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    String no_of_bays;
    String working_days;
    String monthly_sales_volume;
    String no_of_veh_attended;
    String average_daily_pickup_drops;
    String monthly_accidental;
    String created_by;
    /**
     * Dates are kept as unparsed strings; this class applies no format to them.
     */
    String created_date;
    String updated_by;
    String updated_date;
    String no_of_asd;

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
    }

    public String getNo_of_bays() {
        return no_of_bays;
    }

    public void setNo_of_bays(String no_of_bays) {
        this.no_of_bays = no_of_bays;
    }

    public String getWorking_days() {
        return working_days;
    }

    public void setWorking_days(String working_days) {
        this.working_days = working_days;
    }

    public String getMonthly_sales_volume() {
        return monthly_sales_volume;
    }

    public void setMonthly_sales_volume(String monthly_sales_volume) {
        this.monthly_sales_volume = monthly_sales_volume;
    }

    public String getNo_of_veh_attended() {
        return no_of_veh_attended;
    }

    public void setNo_of_veh_attended(String no_of_veh_attended) {
        this.no_of_veh_attended = no_of_veh_attended;
    }

    public String getAverage_daily_pickup_drops() {
        return average_daily_pickup_drops;
    }

    public void setAverage_daily_pickup_drops(String average_daily_pickup_drops) {
        this.average_daily_pickup_drops = average_daily_pickup_drops;
    }

    public String getMonthly_accidental() {
        return monthly_accidental;
    }

    public void setMonthly_accidental(String monthly_accidental) {
        this.monthly_accidental = monthly_accidental;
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

    public String getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getNo_of_asd() {
        return no_of_asd;
    }

    public void setNo_of_asd(String no_of_asd) {
        this.no_of_asd = no_of_asd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
