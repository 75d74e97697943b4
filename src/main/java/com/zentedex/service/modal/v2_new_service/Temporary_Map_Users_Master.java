package com.zentedex.service.modal.v2_new_service;

import com.zentedex.service.modal.sales.UserMaster;

/**
 * A row of temporaryMapUserMaster: a dealer temporarily mapped to an auditor for a cross audit,
 * with the user columns of UserMaster plus the mapping window (start_date, end_date), its status
 * (temp_map_status) and dealer_type. Screens copy it into a UserMaster field by field.
 */
public class Temporary_Map_Users_Master extends UserMaster {

    String start_date;
    String end_date;
    String temp_map_status;
    String dealer_type;

    public Temporary_Map_Users_Master() {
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

    public String getTemp_map_status() {
        return temp_map_status;
    }

    public void setTemp_map_status(String temp_map_status) {
        this.temp_map_status = temp_map_status;
    }

    public String getDealer_type() {
        return dealer_type;
    }

    public void setDealer_type(String dealer_type) {
        this.dealer_type = dealer_type;
    }
}
