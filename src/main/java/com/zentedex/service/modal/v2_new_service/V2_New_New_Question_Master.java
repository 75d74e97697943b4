/*
 * Holds one master question as nineteen text values filled through setters and read through
 * getters, with no parsing or checks. Beside the description and the category and topic ids, it
 * keeps question_score_formula and achieved_score_formula, the pair required_dependant and
 * required_value, max_score, question_type, the ordering values and the created and updated
 * values. Every one of these columns reappears with the same name in
 * V2_User_Audit_New_Question_Master, which adds user_audit_id and the values an audit records.
 */
package com.zentedex.service.modal.v2_new_service;

/**
 * A row of v2_new_new_question_master, the master that each audit copies into
 * v2_user_audit_new_question_master. The formulas are kept as the text the server sends.
 */
public class V2_New_New_Question_Master {

    String id;
    /**
     * id and question_id are separate values, and the audit-side class has both, so code that
     * copies a row across must pass each one to its own setter.
     */
    String question_id;
    String question_desc;
    String category_id;
    String topic_id;
    /**
     * Kept as the raw text; nothing here parses or evaluates it, so a malformed formula is only
     * found where it is evaluated.
     */
    String question_score_formula;
    String required_dependant;
    /**
     * A string even when it holds a number, so any comparison against it is a text comparison
     * unless the caller parses it first.
     */
    String required_value;
    String achieved_score_formula;
    /**
     * Stays text; a null, empty or non-numeric value passes through here and must be handled by
     * whatever adds scores up.
     */
    String max_score;
    String question_type;
    String status;
    /**
     * order_by and ques_group_seq are text, so sorted as strings "10" comes before "2"; compare
     * them as numbers where question order matters.
     */
    String order_by;
    String ques_group_seq;
    /**
     * Text like the rest; this class does not relate it to any other field.
     */
    String no_of_trained_compulsory;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    /**
     * Every field starts null until its setter is called.
     */
    public V2_New_New_Question_Master() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_desc() {
        return question_desc;
    }

    public void setQuestion_desc(String question_desc) {
        this.question_desc = question_desc;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getQuestion_score_formula() {
        return question_score_formula;
    }

    public void setQuestion_score_formula(String question_score_formula) {
        this.question_score_formula = question_score_formula;
    }

    public String getRequired_dependant() {
        return required_dependant;
    }

    public void setRequired_dependant(String required_dependant) {
        this.required_dependant = required_dependant;
    }

    public String getRequired_value() {
        return required_value;
    }

    public void setRequired_value(String required_value) {
        this.required_value = required_value;
    }

    public String getAchieved_score_formula() {
        return achieved_score_formula;
    }

    public void setAchieved_score_formula(String achieved_score_formula) {
        this.achieved_score_formula = achieved_score_formula;
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getQues_group_seq() {
        return ques_group_seq;
    }

    public void setQues_group_seq(String ques_group_seq) {
        this.ques_group_seq = ques_group_seq;
    }

    public String getNo_of_trained_compulsory() {
        return no_of_trained_compulsory;
    }

    public void setNo_of_trained_compulsory(String no_of_trained_compulsory) {
        this.no_of_trained_compulsory = no_of_trained_compulsory;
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
