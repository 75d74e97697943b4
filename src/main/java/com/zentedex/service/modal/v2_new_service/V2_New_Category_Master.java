/*
 * Holds one category row as fourteen text fields, written through setters and read through getters
 * with no parsing or checks. Besides id and category_id it keeps parent_category_id and
 * dependent_category_ids, which hold other category ids as plain strings, so no link between
 * categories is resolved or checked here. Numeric-looking values such as weightage, order_by and
 * calculate_score_weightage stay text, so any arithmetic or ordering on them needs a parse by the
 * caller.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_new_category_master, filled from the sync reply (keys as the field names) or a cursor.
 */
public class V2_New_Category_Master {

    String id;
    String category_id;
    /**
     * Stored as one string; this class neither splits nor checks it, so any separator, spacing or
     * empty value reaches the reader exactly as it was set.
     */
    String dependent_category_ids;
    String weightage;
    String name;
    String parent_category_id;
    String status;
    String is_static;
    /**
     * Held as text, so comparing two values as strings puts "10" before "9"; compare them as
     * numbers where category order matters.
     */
    String order_by;
    /**
     * A separate field from weightage; setting one leaves the other unchanged, so code that
     * updates both must call both setters.
     */
    String calculate_score_weightage;
    String created_by;
    String updated_by;
    /**
     * Dates are plain strings in whatever format the source sent; nothing here parses or checks
     * them.
     */
    String created_date;
    String updated_date;

    /**
     * Every field starts null until its setter is called.
     */
    public V2_New_Category_Master() {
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

    public String getDependent_category_ids() {
        return dependent_category_ids;
    }

    public void setDependent_category_ids(String dependent_category_ids) {
        this.dependent_category_ids = dependent_category_ids;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_static() {
        return is_static;
    }

    public void setIs_static(String is_static) {
        this.is_static = is_static;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getCalculate_score_weightage() {
        return calculate_score_weightage;
    }

    public void setCalculate_score_weightage(String calculate_score_weightage) {
        this.calculate_score_weightage = calculate_score_weightage;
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
