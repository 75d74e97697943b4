/*
 * Represents one audit category record as ten strings: its id, the audit it belongs to, a name, a
 * parent category id, a status, a static flag, and creator and update stamps. Android can move it
 * through a Parcel. It can be built empty, filled in one step by the ten-argument constructor, or
 * rebuilt by CREATOR. The Parcel constructor and writeToParcel share one field order starting with
 * category_id, so both must change together.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Category_Master implements Parcelable {

    /**
     * Package-private strings; the dates are kept as text, so no format is checked and any date
     * ordering needs parsing first.
     */
    String category_id;
    String user_audit_id;
    String name;
    String parent_category_id;
    String status;
    String is_static;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    /**
     * All fields start null.
     */
    public V2_User_Audit_Category_Master() {
    }

    /**
     * Assigns each argument to the field of the same name, in the Parcel order. updated_by comes
     * before created_date here, so a caller passing values in created-by, created-date order would
     * put the creation date into updated_by.
     */
    public V2_User_Audit_Category_Master(String category_id, String user_audit_id, String name, String parent_category_id, String status, String is_static, String created_by, String updated_by, String created_date, String updated_date) {
        this.category_id = category_id;
        this.user_audit_id = user_audit_id;
        this.name = name;
        this.parent_category_id = parent_category_id;
        this.status = status;
        this.is_static = is_static;
        this.created_by = created_by;
        this.updated_by = updated_by;
        this.created_date = created_date;
        this.updated_date = updated_date;
    }


    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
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

    /**
     * This Parcel constructor is public, unlike the protected ones in the other classes of this
     * package, so any caller holding a Parcel positioned at this record can use it. It must read
     * the ten strings in writeToParcel's order.
     */
    public V2_User_Audit_Category_Master(Parcel in) {
        category_id = in.readString();
        user_audit_id = in.readString();
        name = in.readString();
        parent_category_id = in.readString();
        status = in.readString();
        is_static = in.readString();
        created_by = in.readString();
        updated_by = in.readString();
        created_date = in.readString();
        updated_date = in.readString();
    }

    /**
     * Found by Android under the name CREATOR; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<V2_User_Audit_Category_Master> CREATOR = new Creator<V2_User_Audit_Category_Master>() {
        @Override
        public V2_User_Audit_Category_Master createFromParcel(Parcel in) {
            return new V2_User_Audit_Category_Master(in);
        }

        @Override
        public V2_User_Audit_Category_Master[] newArray(int size) {
            return new V2_User_Audit_Category_Master[size];
        }
    };

    /**
     * Returns the shared static CREATOR.
     */
    public static Creator<V2_User_Audit_Category_Master> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form has no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category_id);
        dest.writeString(user_audit_id);
        dest.writeString(name);
        dest.writeString(parent_category_id);
        dest.writeString(status);
        dest.writeString(is_static);
        dest.writeString(created_by);
        dest.writeString(updated_by);
        dest.writeString(created_date);
        dest.writeString(updated_date);
    }
}
