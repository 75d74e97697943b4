/*
 * Holds one string field with a plain getter and setter and no parcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

public class V2UserSpToolsQuestionMaster {

    String PartNo;

    public String getPartNo() {
        return PartNo;
    }

    public void setPartNo(String partNo) {
        PartNo = partNo;
    }
}
