package com.zentedex.service.modal.v2_new_service;

/**
 * A row of the category dependant mapping as its helper stores it.
 */
public class V2_New_Category_Dependant_Mapping {

    String id;
    String category_id;
    String field_name;
    String status;

    public V2_New_Category_Dependant_Mapping() {
    }

    public String getId() {
        return id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getField_name() {
        return field_name;
    }

    public String getStatus() {
        return status;
    }
}
