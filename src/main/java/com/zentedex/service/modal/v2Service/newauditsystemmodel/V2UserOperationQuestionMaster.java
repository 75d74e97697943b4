/*
 * Holds one string field with a plain getter and setter and no parcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

public class V2UserOperationQuestionMaster {

    String Parameter;

    public String getParameter() {
        return Parameter;
    }

    public void setParameter(String parameter) {
        Parameter = parameter;
    }
}
