/*
 * Carries one formula mapping for a question: its own id, the question and category ids, a
 * dependency column, the formula text, and the question and category it depends on, all as
 * strings. The object is filled through setters or rebuilt from a Parcel. writeToParcel and the
 * Parcel constructor must agree on field order, and that order differs from the getter order:
 * dep_column goes fourth, before formula.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_New_Question_Formula_Mapping  implements Parcelable {

    String id;
    String question_id;
    String category_id;
    String dep_column;
    String formula;
    String dependent_category_id;
    String dependent_question_id;
    /**
     * Like every field here, this is kept as a raw string; nothing in this class parses or checks
     * the formula.
     */
    String formula_dependent;

    public V2_New_Question_Formula_Mapping() {
    }


    /**
     * The read order mirrors writeToParcel: id, question_id, category_id, dep_column, formula,
     * then the three dependent values. A field written as null comes back as null, since
     * writeString and readString both carry null.
     */
    protected V2_New_Question_Formula_Mapping(Parcel in) {
        id = in.readString();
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

    public static Creator<V2_New_Question_Formula_Mapping> getCREATOR() {
        return CREATOR;
    }


    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor; otherwise every later string shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question_id);
        dest.writeString(category_id);
        dest.writeString(dep_column);
        dest.writeString(formula);
        dest.writeString(dependent_category_id);
        dest.writeString(dependent_question_id);
        dest.writeString(formula_dependent);
    }

    public static final Creator<V2_New_Question_Formula_Mapping> CREATOR = new Creator<V2_New_Question_Formula_Mapping>() {
        @Override
        public V2_New_Question_Formula_Mapping createFromParcel(Parcel in) {
            return new V2_New_Question_Formula_Mapping(in);
        }

        @Override
        public V2_New_Question_Formula_Mapping[] newArray(int size) {
            return new V2_New_Question_Formula_Mapping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }




}
