/*
 * Holds one category entry of a user audit as 21 strings: ids, a name, status and submit flags,
 * ordering data and several score and count values. It can travel through an Android Parcel. The
 * object is built empty and filled by setters, or rebuilt by CREATOR from a Parcel. The Parcel
 * constructor reads and writeToParcel writes all 21 fields in declaration order, so the two lists
 * must change together. No method derives any value, so every score held here is whatever was last
 * set.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Category_Map implements Parcelable {
    /**
     * Every field is a package-private String, including flags such as is_static, status and
     * isSubmit and number-like values such as weightage and order_by. Comparing or sorting them
     * needs parsing first: sorting order_by as text puts "10" before "9".
     */
    String id;
    String buid;
    String user_audit_id;
    String auditee_id;
    String category_name;
    String is_static;
    String parent_category_id;
    String category_id;
    String status;
    /**
     * Held as one string, not a list; this class never splits it into separate category ids.
     */
    String dependent_category_ids;
    String weightage;
    String order_by;
    String isSubmit;
    /**
     * The score and count values that follow are also text. Nothing here relates them; for
     * example, weighted_score is never computed from weightage or total_marks_deducted.
     */
    String calculate_score_weightage;
    String total_marks_deducted;
    String max_deducted_category1;
    String max_deducted_category2;
    String weighted_score;
    String no_of_employee_left_cat1;
    String no_of_employee_left_cat2;
    String no_of_equip_not_in_use;

    /**
     * Leaves all 21 fields null; setters fill them.
     */
    public V2_User_Audit_Category_Map() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
    }

    public String getAuditee_id() {
        return auditee_id;
    }

    public void setAuditee_id(String auditee_id) {
        this.auditee_id = auditee_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getIs_static() {
        return is_static;
    }

    public void setIs_static(String is_static) {
        this.is_static = is_static;
    }

    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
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

    public String getMax_deducted_category1() {
        return max_deducted_category1;
    }

    public void setMax_deducted_category1(String max_deducted_category1) {
        this.max_deducted_category1 = max_deducted_category1;
    }

    public String getMax_deducted_category2() {
        return max_deducted_category2;
    }

    public void setMax_deducted_category2(String max_deducted_category2) {
        this.max_deducted_category2 = max_deducted_category2;
    }

    public String getTotal_marks_deducted() {
        return total_marks_deducted;
    }

    public void setTotal_marks_deducted(String total_marks_deducted) {
        this.total_marks_deducted = total_marks_deducted;
    }

    public String getWeighted_score() {
        return weighted_score;
    }

    public void setWeighted_score(String weighted_score) {
        this.weighted_score = weighted_score;
    }

    public String getNo_of_employee_left_cat1() {
        return no_of_employee_left_cat1;
    }

    public void setNo_of_employee_left_cat1(String no_of_employee_left_cat1) {
        this.no_of_employee_left_cat1 = no_of_employee_left_cat1;
    }

    public String getNo_of_employee_left_cat2() {
        return no_of_employee_left_cat2;
    }

    public void setNo_of_employee_left_cat2(String no_of_employee_left_cat2) {
        this.no_of_employee_left_cat2 = no_of_employee_left_cat2;
    }

    public String getNo_of_equip_not_in_use() {
        return no_of_equip_not_in_use;
    }

    public String getCalculate_score_weightage() {
        return calculate_score_weightage;
    }

    public void setCalculate_score_weightage(String calculate_score_weightage) {
        this.calculate_score_weightage = calculate_score_weightage;
    }

    public void setNo_of_equip_not_in_use(String no_of_equip_not_in_use) {
        this.no_of_equip_not_in_use = no_of_equip_not_in_use;
    }

    /**
     * Reads the 21 strings in declaration order, matching writeToParcel line for line. Because a
     * Parcel holds values by position, dropping the category_id read would give status the
     * category id and dependent_category_ids the status, shifting every later field by one.
     */
    protected V2_User_Audit_Category_Map(Parcel in) {
        id = in.readString();
        buid = in.readString();
        user_audit_id = in.readString();
        auditee_id = in.readString();
        category_name = in.readString();
        is_static = in.readString();
        parent_category_id = in.readString();
        category_id = in.readString();
        status = in.readString();
        dependent_category_ids = in.readString();
        weightage = in.readString();
        order_by = in.readString();
        isSubmit = in.readString();
        calculate_score_weightage = in.readString();
        total_marks_deducted = in.readString();
        max_deducted_category1 = in.readString();
        max_deducted_category2 = in.readString();
        weighted_score = in.readString();
        no_of_employee_left_cat1 = in.readString();
        no_of_employee_left_cat2 = in.readString();
        no_of_equip_not_in_use = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(buid);
        dest.writeString(user_audit_id);
        dest.writeString(auditee_id);
        dest.writeString(category_name);
        dest.writeString(is_static);
        dest.writeString(parent_category_id);
        dest.writeString(category_id);
        dest.writeString(status);
        dest.writeString(dependent_category_ids);
        dest.writeString(weightage);
        dest.writeString(order_by);
        dest.writeString(isSubmit);
        dest.writeString(calculate_score_weightage);
        dest.writeString(total_marks_deducted);
        dest.writeString(max_deducted_category1);
        dest.writeString(max_deducted_category2);
        dest.writeString(weighted_score);
        dest.writeString(no_of_employee_left_cat1);
        dest.writeString(no_of_employee_left_cat2);
        dest.writeString(no_of_equip_not_in_use);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this field by the name CREATOR when unparceling. createFromParcel uses the
     * protected Parcel constructor, and newArray returns null-filled arrays.
     */
    public static final Creator<V2_User_Audit_Category_Map> CREATOR = new Creator<V2_User_Audit_Category_Map>() {
        @Override
        public V2_User_Audit_Category_Map createFromParcel(Parcel in) {
            return new V2_User_Audit_Category_Map(in);
        }

        @Override
        public V2_User_Audit_Category_Map[] newArray(int size) {
            return new V2_User_Audit_Category_Map[size];
        }
    };

    /**
     * Exposes the same static CREATOR instance.
     */
    public static Creator<V2_User_Audit_Category_Map> getCREATOR() {
        return CREATOR;
    }
}
