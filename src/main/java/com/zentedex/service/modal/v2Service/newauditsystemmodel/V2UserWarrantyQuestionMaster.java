/*
 * Holds one string field with a plain getter and setter and no parcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

public class V2UserWarrantyQuestionMaster {
    String ClaimNo;

    public String getClaimNo() {
        return ClaimNo;
    }

    public void setClaimNo(String claimNo) {
        ClaimNo = claimNo;
    }
}
