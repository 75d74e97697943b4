/*
 * Holds one employee record as a set of string fields plus two child lists, parameter maps and
 * training maps, and carries it between Android components as a Parcelable. writeToParcel flattens
 * the twenty-seven strings in a fixed order and then the two lists, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. The lists are stored by
 * reference: the constructors, getters and setters hand the same ArrayList in and out without
 * copying, so changes made through a getter show up in the record and in any later parcel. Every
 * value, including dates and statuses, is kept as raw text with no parsing or checking.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ManpowerDealerEmployeeMaster implements Parcelable {
    /**
     * None of the identifier strings is checked or generated here, so whatever the caller or the
     * parcel supplies is kept as is, including null.
     */
    String ID;
    String empID;
    String userID;
    String serverID;

    String dealerServerID;
    String experienceID;
    String experienceTitle;
    String jobRole;
    String name;
    String designation;
    String qualification;
    String quali;

    /**
     * Dates are held as unparsed strings, so their format is whatever the source wrote; nothing in
     * this class compares or validates them.
     */
    String dateOfBirth;
    String workingStatus;

    String basicTraining;
    String engineExpertTraining;
    String electricalExpertTraining;

    String remarks;

    String status;


    /**
     * The server-side audit fields are parcelled before the local
     * createdDate/updatedDate/createdBy/updatedBy group, and both groups must keep the same
     * relative order in writeToParcel and in the Parcel constructor.
     */
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;

    String createdDate;
    String updatedDate;
    String createdBy;
    String updatedBy;

    /**
     * Both lists start empty, so a record built with the no-argument constructor returns an empty
     * list from the getters rather than null; the full constructor, the setters and unparcelling
     * can still replace them with null.
     */
    ArrayList<ManpowerEmpParameterMap> empParamList = new ArrayList<>();
    ArrayList<ManpowerEmpTrainingMap> empTrainigList = new ArrayList<>();

    /**
     * Android looks up this static field by name when unparcelling; createFromParcel delegates to
     * the Parcel constructor, and newArray supplies arrays when several records are read at once.
     */
    public static final Creator<ManpowerDealerEmployeeMaster> CREATOR = new Creator<ManpowerDealerEmployeeMaster>() {
        @Override
        public ManpowerDealerEmployeeMaster createFromParcel(Parcel in) {
            return new ManpowerDealerEmployeeMaster(in);
        }

        @Override
        public ManpowerDealerEmployeeMaster[] newArray(int size) {
            return new ManpowerDealerEmployeeMaster[size];
        }
    };

    /**
     * Leaves every string null and both lists empty; callers fill the record through the setters.
     */
    public ManpowerDealerEmployeeMaster() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them, because a Parcel carries
     * values by position only. Reading one out of order shifts the values around it: for example,
     * reading designation before name would put each value into the other's field.
     */
    protected ManpowerDealerEmployeeMaster(Parcel in) {
        ID = in.readString();
        empID = in.readString();
        userID = in.readString();
        serverID = in.readString();
        dealerServerID = in.readString();
        experienceID = in.readString();
        experienceTitle = in.readString();
        jobRole = in.readString();
        name = in.readString();
        designation = in.readString();
        qualification = in.readString();
        quali = in.readString();
        dateOfBirth = in.readString();
        workingStatus = in.readString();
        basicTraining = in.readString();
        engineExpertTraining = in.readString();
        electricalExpertTraining = in.readString();
        remarks = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();

        // Each list is rebuilt through its element type's CREATOR. A list written as null by
        // writeTypedList comes back as null here and replaces the empty list set at declaration,
        // while an empty list comes back empty.
        empParamList = in.createTypedArrayList(ManpowerEmpParameterMap.CREATOR);
        empTrainigList = in.createTypedArrayList(ManpowerEmpTrainingMap.CREATOR);
    }

    /**
     * Assigns every argument directly, including the two lists, so the record shares those
     * ArrayList objects with the caller, and passing null leaves a list field null.
     */
    public ManpowerDealerEmployeeMaster(String ID, String empID, String userID, String serverID, String dealerServerID, String experienceID, String experienceTitle, String jobRole, String name, String designation, String qualification, String quali, String dateOfBirth, String workingStatus, String basicTraining, String engineExpertTraining, String electricalExpertTraining, String remarks, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy, ArrayList<ManpowerEmpParameterMap> empParamList, ArrayList<ManpowerEmpTrainingMap> empTrainigList) {
        this.ID = ID;
        this.empID = empID;
        this.userID = userID;
        this.serverID = serverID;
        this.dealerServerID = dealerServerID;
        this.experienceID = experienceID;
        this.experienceTitle = experienceTitle;
        this.jobRole = jobRole;
        this.name = name;
        this.designation = designation;
        this.qualification = qualification;
        this.quali = quali;
        this.dateOfBirth = dateOfBirth;
        this.workingStatus = workingStatus;
        this.basicTraining = basicTraining;
        this.engineExpertTraining = engineExpertTraining;
        this.electricalExpertTraining = electricalExpertTraining;
        this.remarks = remarks;
        this.status = status;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.empParamList = empParamList;
        this.empTrainigList = empTrainigList;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getDealerServerID() {
        return dealerServerID;
    }

    public void setDealerServerID(String dealerServerID) {
        this.dealerServerID = dealerServerID;
    }

    public String getExperienceID() {
        return experienceID;
    }

    public void setExperienceID(String experienceID) {
        this.experienceID = experienceID;
    }

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public void setExperienceTitle(String experienceTitle) {
        this.experienceTitle = experienceTitle;
    }

    public String getJobRole() {
        return jobRole;
    }

    public void setJobRole(String jobRole) {
        this.jobRole = jobRole;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getQuali() {
        return quali;
    }

    public void setQuali(String quali) {
        this.quali = quali;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }

    public String getBasicTraining() {
        return basicTraining;
    }

    public void setBasicTraining(String basicTraining) {
        this.basicTraining = basicTraining;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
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

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * record.
     */
    public ArrayList<ManpowerEmpParameterMap> getEmpParamList() {
        return empParamList;
    }

    public void setEmpParamList(ArrayList<ManpowerEmpParameterMap> empParamList) {
        this.empParamList = empParamList;
    }

    public ArrayList<ManpowerEmpTrainingMap> getEmpTrainigList() {
        return empTrainigList;
    }

    public void setEmpTrainigList(ArrayList<ManpowerEmpTrainingMap> empTrainigList) {
        this.empTrainigList = empTrainigList;
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not consulted. The order of writes here is the contract that the
     * Parcel constructor reads against, so any new field must be added at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString returns null for it, so unset fields survive the
        // round trip unchanged.
        parcel.writeString(ID);
        parcel.writeString(empID);
        parcel.writeString(userID);
        parcel.writeString(serverID);
        parcel.writeString(dealerServerID);
        parcel.writeString(experienceID);
        parcel.writeString(experienceTitle);

        parcel.writeString(jobRole);
        parcel.writeString(name);
        parcel.writeString(designation);
        parcel.writeString(qualification);
        parcel.writeString(quali);
        parcel.writeString(dateOfBirth);
        parcel.writeString(workingStatus);

        parcel.writeString(basicTraining);
        parcel.writeString(engineExpertTraining);
        parcel.writeString(electricalExpertTraining);
        parcel.writeString(remarks);
        parcel.writeString(status);

        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(serverUpdatedBy);

        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
        parcel.writeString(createdBy);
        parcel.writeString(updatedBy);

        // The lists go last, after all the strings. Each element is written by its own
        // writeToParcel with no per-element class name, which is why the reader has to name the
        // element CREATOR.
        parcel.writeTypedList(empParamList);
        parcel.writeTypedList(empTrainigList);
    }
}
