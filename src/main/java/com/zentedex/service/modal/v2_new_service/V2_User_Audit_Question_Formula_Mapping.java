/*
 * Holds one record of nine string fields that pair a question_id and category_id under a
 * user_audit_id with formula text, dep_column and a dependent category, question and formula. It
 * is moved through an Android Parcel. A record is built empty and filled by setters, or rebuilt by
 * CREATOR through the protected Parcel constructor. writeToParcel and that constructor share one
 * fixed field order. That order differs from the order in which the fields are declared, so a new
 * field must be added at the same position in both methods.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Question_Formula_Mapping implements Parcelable {

    String id;
    String user_audit_id;
    String question_id;
    String formula;
    String category_id;
    String dep_column;

    String dependent_category_id;
    String dependent_question_id;
    String formula_dependent;


    public V2_User_Audit_Question_Formula_Mapping() {
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel wrote them. Here category_id and
     * dep_column come before formula, unlike the declarations above. Every field is a String, so a
     * read in the wrong order raises no error and just puts values into the wrong fields.
     */
    protected V2_User_Audit_Question_Formula_Mapping(Parcel in) {
        id = in.readString();
        user_audit_id = in.readString();
        question_id = in.readString();
        category_id = in.readString();
        dep_column = in.readString();
        formula = in.readString();
        dependent_category_id = in.readString();
        dependent_question_id = in.readString();
        formula_dependent = in.readString();
    }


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

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getDep_column() {
        return dep_column;
    }

    public void setDep_column(String dep_column) {
        this.dep_column = dep_column;
    }

    public String getDependent_category_id() {
        return dependent_category_id;
    }

    public void setDependent_category_id(String dependent_category_id) {
        this.dependent_category_id = dependent_category_id;
    }

    public String getDependent_question_id() {
        return dependent_question_id;
    }

    public void setDependent_question_id(String dependent_question_id) {
        this.dependent_question_id = dependent_question_id;
    }

    public String getFormula_dependent() {
        return formula_dependent;
    }

    public void setFormula_dependent(String formula_dependent) {
        this.formula_dependent = formula_dependent;
    }

    /**
     * Static accessor that returns the same shared CREATOR instance as the field below.
     */
    public static Creator<V2_User_Audit_Question_Formula_Mapping> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an array of the given size, with every slot null.
     */
    public static final Creator<V2_User_Audit_Question_Formula_Mapping> CREATOR = new Creator<V2_User_Audit_Question_Formula_Mapping>() {
        @Override
        public V2_User_Audit_Question_Formula_Mapping createFromParcel(Parcel in) {
            return new V2_User_Audit_Question_Formula_Mapping(in);
        }

        @Override
        public V2_User_Audit_Question_Formula_Mapping[] newArray(int size) {
            return new V2_User_Audit_Question_Formula_Mapping[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null. Fields that were never set are written as null and read
        // back as null.
        dest.writeString(id);
        dest.writeString(user_audit_id);
        dest.writeString(question_id);
        dest.writeString(category_id);
        dest.writeString(dep_column);
        dest.writeString(formula);
        dest.writeString(dependent_category_id);
        dest.writeString(dependent_question_id);
        dest.writeString(formula_dependent);

    }
}
