/*
 * Holds one string field with a plain getter and setter and no parcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

public class V2UserStatutoryNormsQuestionMaster {

    String Norms;

    public String getNorms() {
        return Norms;
    }

    public void setNorms(String norms) {
        Norms = norms;
    }
}
