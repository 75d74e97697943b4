/*
 * Carries one column-mapping row as seven text values, each read and written through its own
 * getter and setter with no validation. A row ties a field_name to a category_id, gives
 * display_name as the label, and names a column in ref_table_col_name; field_type and status are
 * kept as given.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_new_category_column_mapping: which column of a category's questions a field shows.
 */
public class V2_New_Category_Column_Mapping {

    String id;
    String category_id;
    String field_name;
    String display_name;
    /**
     * Kept as plain text and not checked against any table here, so a misspelt or null column name
     * is stored as is and only fails where it is used.
     */
    String ref_table_col_name;
    String field_type;
    String status;

    /**
     * Leaves every field null; values are filled one at a time through the setters.
     */
    public V2_New_Category_Column_Mapping() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getRef_table_col_name() {
        return ref_table_col_name;
    }

    public void setRef_table_col_name(String ref_table_col_name) {
        this.ref_table_col_name = ref_table_col_name;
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
}
