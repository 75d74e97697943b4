/*
 * Holds one string field with a plain getter and setter and no parcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

public class V2UserManpowerQuestionMaster {
    String designation;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
