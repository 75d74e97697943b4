/*
 * Holds nineteen string values as a plain data holder: identifiers, a name, designation,
 * qualification, dob, working status, three training entries, remarks, creation/update stamps and
 * a sync status. It offers a no-argument constructor with setters and a positional constructor.
 * Unlike FieldMaster, ManPowerAuditDetails and ManPowerAuditSummary, it does not implement
 * Parcelable, so it cannot be written to a Parcel or put into an Intent or Bundle as a Parcelable.
 */
package com.zentedex.service.modal.sales;

public class ManPowerDealerEmpMaster {

    /**
     * dob and the date stamps are plain strings with no format enforced, so ordering or comparing
     * them depends on the format callers use. The three training fields likewise hold any text
     * rather than a boolean.
     */
    String empID,empServerID,dealerID,empName,designation,qualification,dob,working_status,basic_training,engineExpertTraining,electricalExpertTraining,remarks,serverCreatedBy, serverUpdatedBy,serverCreatedDate, serverUpdatedDate,createdDate, updatedDate,syncStatus;

    /**
     * Leaves all nineteen fields null, so a getter called before its setter returns null, not an
     * empty string.
     */
    public ManPowerDealerEmpMaster(){}

    /**
     * Assigns nineteen String arguments by position without validation. Because the types all
     * match, swapping basic_training and engineExpertTraining compiles and silently stores each
     * value in the other's field.
     */
    public ManPowerDealerEmpMaster(String empID, String empServerID, String dealerID, String empName, String designation, String qualification, String dob, String working_status, String basic_training, String engineExpertTraining, String electricalExpertTraining, String remarks, String serverCreatedBy, String serverUpdatedBy, String serverCreatedDate, String serverUpdatedDate, String createdDate, String updatedDate, String syncStatus) {
        this.empID = empID;
        this.empServerID = empServerID;
        this.dealerID = dealerID;
        this.empName = empName;
        this.designation = designation;
        this.qualification = qualification;
        this.dob = dob;
        this.working_status = working_status;
        this.basic_training = basic_training;
        this.engineExpertTraining = engineExpertTraining;
        this.electricalExpertTraining = electricalExpertTraining;
        this.remarks = remarks;
        this.serverCreatedBy = serverCreatedBy;
        this.serverUpdatedBy = serverUpdatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getEmpServerID() {
        return empServerID;
    }

    public void setEmpServerID(String empServerID) {
        this.empServerID = empServerID;
    }

    public String getDealerID() {
        return dealerID;
    }

    public void setDealerID(String dealerID) {
        this.dealerID = dealerID;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    /**
     * Returns dob exactly as stored; no parsing happens here.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * setWorking_status accepts any string, so this class does not limit the set of allowed
     * statuses.
     */
    public String getWorking_status() {
        return working_status;
    }

    public void setWorking_status(String working_status) {
        this.working_status = working_status;
    }

    public String getBasic_training() {
        return basic_training;
    }

    public void setBasic_training(String basic_training) {
        this.basic_training = basic_training;
    }

    public String getEngineExpertTraining() {
        return engineExpertTraining;
    }

    public void setEngineExpertTraining(String engineExpertTraining) {
        this.engineExpertTraining = engineExpertTraining;
    }

    public String getElectricalExpertTraining() {
        return electricalExpertTraining;
    }

    public void setElectricalExpertTraining(String electricalExpertTraining) {
        this.electricalExpertTraining = electricalExpertTraining;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
    }

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
    }

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

    public String getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(String serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * syncStatus is free text here, and no other setter changes it, so updating a field does not
     * by itself mark the record as changed.
     */
    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
