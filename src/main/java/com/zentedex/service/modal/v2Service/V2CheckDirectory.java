/*
 * Holds two string identifiers with plain getters and setters and no serialization annotations.
 */
package com.zentedex.service.modal.v2Service;

public class V2CheckDirectory
{
    String SERVICE_PROCESS_ADHERENCE_AUDIT_ID,ASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID;

    public String getSERVICE_PROCESS_ADHERENCE_AUDIT_ID() {
        return SERVICE_PROCESS_ADHERENCE_AUDIT_ID;
    }

    public void setSERVICE_PROCESS_ADHERENCE_AUDIT_ID(String SERVICE_PROCESS_ADHERENCE_AUDIT_ID) {
        this.SERVICE_PROCESS_ADHERENCE_AUDIT_ID = SERVICE_PROCESS_ADHERENCE_AUDIT_ID;
    }

    public String getASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID() {
        return ASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID;
    }

    public void setASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID(String ASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID) {
        this.ASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID = ASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID;
    }
}
