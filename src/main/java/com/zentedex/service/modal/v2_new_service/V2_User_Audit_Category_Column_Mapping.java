/*
 * Carries one mapping row as seven strings: an audit id, a category id, a field name, its
 * referenced table column name, a field type and a status. The row can be sent through an Android
 * Parcel. Instances come from the empty constructor plus setters, or from CREATOR when a Parcel is
 * read back. The Parcel constructor reads and writeToParcel writes the same seven fields, id first
 * and status last, and the two must stay aligned.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Category_Column_Mapping implements Parcelable {

    /**
     * Package-private strings with no validation; any of them may be null, which writeString and
     * readString carry through intact.
     */
    String id;
    String user_audit_id;
    String category_id;
    String field_name;
    String ref_table_col_name;
    String field_type;
    String status;

    public V2_User_Audit_Category_Column_Mapping() {
    }

    /**
     * Must read the seven strings in the same order writeToParcel writes them, because Parcel
     * values carry no names. A new field has to be added at the same position in both methods.
     */
    protected V2_User_Audit_Category_Column_Mapping(Parcel in) {
        id = in.readString();
        user_audit_id = in.readString();
        category_id = in.readString();
        field_name = in.readString();
        ref_table_col_name = in.readString();
        field_type = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<V2_User_Audit_Category_Column_Mapping> CREATOR = new Creator<V2_User_Audit_Category_Column_Mapping>() {
        @Override
        public V2_User_Audit_Category_Column_Mapping createFromParcel(Parcel in) {
            return new V2_User_Audit_Category_Column_Mapping(in);
        }

        @Override
        public V2_User_Audit_Category_Column_Mapping[] newArray(int size) {
            return new V2_User_Audit_Category_Column_Mapping[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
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

    public static Creator<V2_User_Audit_Category_Column_Mapping> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero flags that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_audit_id);
        dest.writeString(category_id);
        dest.writeString(field_name);
        dest.writeString(ref_table_col_name);
        dest.writeString(field_type);
        dest.writeString(status);

    }
}
