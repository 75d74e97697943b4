/*
 * Holds one topic row as eleven text values, set through setters and read through getters with no
 * checks. A topic carries its own topic_id and topic_name and the category_id it sits under, along
 * with is_static, order_by, status and the created and updated values.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_new_topic_master, filled from the sync reply (keys as the field names) or a cursor.
 */
public class V2_New_Topic_Master {

    String id;
    String topic_id;
    String topic_name;
    /**
     * Links the topic to a category by id only; nothing here checks that the category exists, so a
     * stale id is kept as is.
     */
    String category_id;
    String status;
    /**
     * A string, not a boolean, so a test against it has to match the exact text the source sends.
     */
    String is_static;
    /**
     * Text, so sorted as strings "10" comes before "9"; parse it where topic order matters.
     */
    String order_by;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    /**
     * Every field starts null until its setter is called.
     */
    public V2_New_Topic_Master() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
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
