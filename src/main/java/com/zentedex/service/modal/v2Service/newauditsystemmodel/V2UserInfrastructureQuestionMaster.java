/*
 * Holds one string field with a plain getter and setter and no parcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

public class V2UserInfrastructureQuestionMaster {

    String AuditPoint;

    public String getAuditPoint() {
        return AuditPoint;
    }

    public void setAuditPoint(String auditPoint) {
        AuditPoint = auditPoint;
    }
}
