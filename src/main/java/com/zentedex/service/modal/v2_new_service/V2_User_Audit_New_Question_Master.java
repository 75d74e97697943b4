/*
 * Carries one audit question as thirty-four text values and one boolean, filled by setters and
 * read by getters, and packs it into and out of an Android Parcel so it can be passed between
 * Android components. writeToParcel writes the strings in declaration order and then isAdded as a
 * single byte, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. The master columns it shares with V2_New_New_Question_Master sit beside per-audit
 * values such as required, available, achieved_score, no_of_trained, remark and isSaved.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question of one audit (v2_user_audit_new_question_master), with the values of its row in
 * v2_user_audit_question_column_value (norms ... specification) and, for the action plan screens, the
 * responsibility, target date and isAdded mark that the user enters. FormulaEvaluator reads a column by
 * reflection through the getter "get" + the column name in lower case, so each column has such a getter
 * declared here (getIssaved for isSaved).
 */
public class V2_User_Audit_New_Question_Master implements Parcelable {

    /**
     * This row's own key; question_id carries the master question's id, which every audit's copy
     * of that question shares.
     */
    String id;
    String question_id;
    String user_audit_id;
    String question_desc;
    String category_id;
    String topic_id;
    String question_score_formula;
    String required_dependant;
    String required_value;
    String achieved_score_formula;
    String max_score;
    /**
     * required, available, achieved_score and no_of_trained are text like the rest, so a score or
     * count read from them has to be parsed, and a null or empty value passes straight through.
     */
    String required;
    String available;
    String achieved_score;
    String no_of_trained;
    String remark;
    /**
     * A String, not a boolean, parcelled with writeString, so null, empty and any text the source
     * uses all come back unchanged after a round trip.
     */
    String isSaved;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;
    String question_type;
    String status;
    String order_by;
    String ques_group_seq;
    String no_of_trained_compulsory;
    String norms;
    String experience;
    String qualification;
    String part_no;
    String app_model;
    String specification;
    String responsibilty;
    String target_date;
    /**
     * The only non-String field; it is parcelled as one byte after all the strings.
     */
    boolean isAdded;

    /**
     * Every String starts null and isAdded starts false; setters fill the fields one at a time.
     */
    public V2_User_Audit_New_Question_Master() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected V2_User_Audit_New_Question_Master(Parcel in) {
        // The parcel keeps no field names, so dropping or moving one read shifts every later
        // value. For example, leaving out the remark read would put the remark text into isSaved,
        // move each later string one field along, and make isAdded read from the wrong position.
        id = in.readString();
        question_id = in.readString();
        user_audit_id = in.readString();
        question_desc = in.readString();
        category_id = in.readString();
        topic_id = in.readString();
        question_score_formula = in.readString();
        required_dependant = in.readString();
        required_value = in.readString();
        achieved_score_formula = in.readString();
        max_score = in.readString();
        required = in.readString();
        available = in.readString();
        achieved_score = in.readString();
        no_of_trained = in.readString();
        remark = in.readString();
        isSaved = in.readString();
        created_by = in.readString();
        updated_by = in.readString();
        created_date = in.readString();
        updated_date = in.readString();
        question_type = in.readString();
        status = in.readString();
        order_by = in.readString();
        ques_group_seq = in.readString();
        no_of_trained_compulsory = in.readString();
        norms = in.readString();
        experience = in.readString();
        qualification = in.readString();
        part_no = in.readString();
        app_model = in.readString();
        specification = in.readString();
        responsibilty = in.readString();
        target_date = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so true goes out as 1
        // and comes back true.
        isAdded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a column, add a writeString here and a readString at the same place in the
        // constructor; isAdded is written after all 34 strings and read after them too, so its
        // position must match on both sides.
        dest.writeString(id);
        dest.writeString(question_id);
        dest.writeString(user_audit_id);
        dest.writeString(question_desc);
        dest.writeString(category_id);
        dest.writeString(topic_id);
        dest.writeString(question_score_formula);
        dest.writeString(required_dependant);
        dest.writeString(required_value);
        dest.writeString(achieved_score_formula);
        dest.writeString(max_score);
        dest.writeString(required);
        dest.writeString(available);
        dest.writeString(achieved_score);
        dest.writeString(no_of_trained);
        dest.writeString(remark);
        dest.writeString(isSaved);
        dest.writeString(created_by);
        dest.writeString(updated_by);
        dest.writeString(created_date);
        dest.writeString(updated_date);
        dest.writeString(question_type);
        dest.writeString(status);
        dest.writeString(order_by);
        dest.writeString(ques_group_seq);
        dest.writeString(no_of_trained_compulsory);
        dest.writeString(norms);
        dest.writeString(experience);
        dest.writeString(qualification);
        dest.writeString(part_no);
        dest.writeString(app_model);
        dest.writeString(specification);
        dest.writeString(responsibilty);
        dest.writeString(target_date);
        dest.writeByte((byte) (isAdded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because nothing written holds a file descriptor: the parcel gets only strings and
        // one byte.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a parcel;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<V2_User_Audit_New_Question_Master> CREATOR = new Creator<V2_User_Audit_New_Question_Master>() {
        @Override
        public V2_User_Audit_New_Question_Master createFromParcel(Parcel in) {
            return new V2_User_Audit_New_Question_Master(in);
        }

        @Override
        public V2_User_Audit_New_Question_Master[] newArray(int size) {
            // Makes an array of the given length filled with nulls, used when a parcel holds an
            // array of these objects.
            return new V2_User_Audit_New_Question_Master[size];
        }
    };

    public String getId() {
        return id;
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

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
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

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getAchieved_score() {
        return achieved_score;
    }

    public void setAchieved_score(String achieved_score) {
        this.achieved_score = achieved_score;
    }

    public String getNo_of_trained() {
        return no_of_trained;
    }

    public void setNo_of_trained(String no_of_trained) {
        this.no_of_trained = no_of_trained;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsSaved() {
        return isSaved;
    }

    /**
     * Takes any text; nothing here limits isSaved to particular values.
     */
    public void setIsSaved(String isSaved) {
        this.isSaved = isSaved;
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

    public String getNorms() {
        return norms;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getPart_no() {
        return part_no;
    }

    public void setPart_no(String part_no) {
        this.part_no = part_no;
    }

    public String getApp_model() {
        return app_model;
    }

    public void setApp_model(String app_model) {
        this.app_model = app_model;
    }

    /**
     * No setter exists for this field, so it gets its value from the Parcel constructor or from
     * code in this package assigning the field directly, which its package access allows.
     */
    public String getSpecification() {
        return specification;
    }

    public String getResponsibilty() {
        return responsibilty;
    }

    public void setResponsibilty(String responsibilty) {
        this.responsibilty = responsibilty;
    }

    public String getTarget_date() {
        return target_date;
    }

    /**
     * Stored as the text given, with no date parsing or check, so its format is whatever the
     * caller of the setter supplies.
     */
    public void setTarget_date(String target_date) {
        this.target_date = target_date;
    }

    /**
     * Returns the raw boolean, which is false on a new object until setIsAdded(true) is called or
     * a parcel with a nonzero byte is read.
     */
    public boolean getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    /**
     * Returns the same isSaved value as getIsSaved, so the two always agree; a change to what
     * either one returns has to be made to both, or the two readings of the field will differ.
     */
    public String getIssaved() {
        return isSaved;
    }

}
