/*
 * Holds one audit category record, with its nested sub-category list, and carries it between
 * Android components through a Parcel. An instance is filled through the long positional
 * constructor or through the setters, and is read back through the getters. For transfer,
 * writeToParcel writes the 32 string fields and then the sub-category list in a fixed order.
 * CREATOR.createFromParcel rebuilds the object through the protected Parcel constructor, which
 * reads the same values in the same order. That shared order is the only contract between the two
 * sides.
 */
package com.zentedex.service.online.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Fields have package access, so other classes in this package can read or change them directly
 * without going through the setters.
 */
public class AuditCategory implements Parcelable {

    /**
     * Every field except the last is a String and may be null. Nothing here checks, trims or
     * converts any of them.
     */
    String ID;
    String audit_ID;
    String auditee_Code;
    String auditee_Name;
    String auditor_ID;
    String auditor_Name;
    String area_ID;
    String area_Name;
    String region_ID;
    String region_Name;
    String category_ID;
    String category_Name;
    /**
     * Scores and weightages are stored as text, not numbers. Any arithmetic on them needs a parse
     * step in the caller, and that step has to handle null or non-numeric text.
     */
    String category_Score;
    String category_wieghtage;
    String topic_ID;
    String topic_Name;
    String topic_Score;
    String topic_weightage;
    String subCategory_ID;
    String subCategory_Name;
    String subCategory_Score;
    String subCategory_wieghtage;
    String audit_score;
    String audit_wieghtage;
    String buid;
    String bui_name;
    String start_Date;
    String end_Date;
    String created_By;
    String created_Date;
    String parent_Category_ID;
    String isManpowerAudit;
    /**
     * Nested AuditSubCategory entries, serialized through their own CREATOR. This may be null,
     * because the no-arg constructor and a null argument both leave it unset.
     */
    ArrayList<AuditSubCategory> subCategoryList;

    /**
     * Leaves all 33 fields null, including subCategoryList. Code that reads the list after using
     * this constructor must call setSubCategoryList first or check for null.
     */
    public AuditCategory() {
    }

    /**
     * Every parameter except the last is a String, so passing two arguments in the wrong order
     * still compiles. For example, swapping category_ID and category_Name silently stores the name
     * as the ID. The list argument is stored by reference, not copied.
     */
    public AuditCategory(String ID, String audit_ID, String auditee_Code, String auditee_Name, String auditor_ID, String auditor_Name, String area_ID, String area_Name, String region_ID, String region_Name, String category_ID, String category_Name, String category_Score, String category_wieghtage, String topic_ID, String topic_Name, String topic_Score, String topic_weightage, String subCategory_ID, String subCategory_Name, String subCategory_Score, String subCategory_wieghtage, String audit_score, String audit_wieghtage, String buid, String bui_name, String start_Date, String end_Date, String created_By, String created_Date, String parent_Category_ID, String isManpowerAudit, ArrayList<AuditSubCategory> subCategoryList) {
        this.ID = ID;
        this.audit_ID = audit_ID;
        this.auditee_Code = auditee_Code;
        this.auditee_Name = auditee_Name;
        this.auditor_ID = auditor_ID;
        this.auditor_Name = auditor_Name;
        this.area_ID = area_ID;
        this.area_Name = area_Name;
        this.region_ID = region_ID;
        this.region_Name = region_Name;
        this.category_ID = category_ID;
        this.category_Name = category_Name;
        this.category_Score = category_Score;
        this.category_wieghtage = category_wieghtage;
        this.topic_ID = topic_ID;
        this.topic_Name = topic_Name;
        this.topic_Score = topic_Score;
        this.topic_weightage = topic_weightage;
        this.subCategory_ID = subCategory_ID;
        this.subCategory_Name = subCategory_Name;
        this.subCategory_Score = subCategory_Score;
        this.subCategory_wieghtage = subCategory_wieghtage;
        this.audit_score = audit_score;
        this.audit_wieghtage = audit_wieghtage;
        this.buid = buid;
        this.bui_name = bui_name;
        this.start_Date = start_Date;
        this.end_Date = end_Date;
        this.created_By = created_By;
        this.created_Date = created_Date;
        this.parent_Category_ID = parent_Category_ID;
        this.isManpowerAudit = isManpowerAudit;
        this.subCategoryList = subCategoryList;
    }

    /**
     * Each readString call consumes the next value written by writeToParcel. A field added,
     * removed or reordered in only one of the two methods shifts every later value by one slot;
     * for example, dropping area_Name here would put region_ID's value into area_Name.
     */
    protected AuditCategory(Parcel in) {
        ID = in.readString();
        audit_ID = in.readString();
        auditee_Code = in.readString();
        auditee_Name = in.readString();
        auditor_ID = in.readString();
        auditor_Name = in.readString();
        area_ID = in.readString();
        area_Name = in.readString();
        region_ID = in.readString();
        region_Name = in.readString();
        category_ID = in.readString();
        category_Name = in.readString();
        category_Score = in.readString();
        category_wieghtage = in.readString();
        topic_ID = in.readString();
        topic_Name = in.readString();
        topic_Score = in.readString();
        topic_weightage = in.readString();
        subCategory_ID = in.readString();
        subCategory_Name = in.readString();
        subCategory_Score = in.readString();
        subCategory_wieghtage = in.readString();
        audit_score = in.readString();
        audit_wieghtage = in.readString();
        buid = in.readString();
        bui_name = in.readString();
        start_Date = in.readString();
        end_Date = in.readString();
        created_By = in.readString();
        created_Date = in.readString();
        parent_Category_ID = in.readString();
        isManpowerAudit = in.readString();
        // A list written as null comes back as null. A list written empty comes back as an empty
        // ArrayList, with each element rebuilt through AuditSubCategory.CREATOR.
        subCategoryList = in.createTypedArrayList(AuditSubCategory.CREATOR);
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR. Android looks it up
     * when unparcelling, and the typed-list calls in this and other classes also take it.
     */
    public static final Creator<AuditCategory> CREATOR = new Creator<AuditCategory>() {
        @Override
        public AuditCategory createFromParcel(Parcel in) {
            return new AuditCategory(in);
        }

        @Override
        public AuditCategory[] newArray(int size) {
            // The returned array has the requested length and every slot null. The framework fills
            // the slots afterwards when it unparcels arrays of this type.
            return new AuditCategory[size];
        }
    };

    /**
     * The getters and setters below only read or assign the matching field. They do no validation,
     * conversion or copying.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAudit_ID() {
        return audit_ID;
    }

    public void setAudit_ID(String audit_ID) {
        this.audit_ID = audit_ID;
    }

    public String getAuditee_Code() {
        return auditee_Code;
    }

    public void setAuditee_Code(String auditee_Code) {
        this.auditee_Code = auditee_Code;
    }

    public String getAuditee_Name() {
        return auditee_Name;
    }

    public void setAuditee_Name(String auditee_Name) {
        this.auditee_Name = auditee_Name;
    }

    public String getAuditor_ID() {
        return auditor_ID;
    }

    public void setAuditor_ID(String auditor_ID) {
        this.auditor_ID = auditor_ID;
    }

    public String getAuditor_Name() {
        return auditor_Name;
    }

    public void setAuditor_Name(String auditor_Name) {
        this.auditor_Name = auditor_Name;
    }

    public String getArea_ID() {
        return area_ID;
    }

    public void setArea_ID(String area_ID) {
        this.area_ID = area_ID;
    }

    public String getArea_Name() {
        return area_Name;
    }

    public void setArea_Name(String area_Name) {
        this.area_Name = area_Name;
    }

    public String getRegion_ID() {
        return region_ID;
    }

    public void setRegion_ID(String region_ID) {
        this.region_ID = region_ID;
    }

    public String getRegion_Name() {
        return region_Name;
    }

    public void setRegion_Name(String region_Name) {
        this.region_Name = region_Name;
    }

    public String getCategory_ID() {
        return category_ID;
    }

    public void setCategory_ID(String category_ID) {
        this.category_ID = category_ID;
    }

    public String getCategory_Name() {
        return category_Name;
    }

    public void setCategory_Name(String category_Name) {
        this.category_Name = category_Name;
    }

    public String getCategory_Score() {
        return category_Score;
    }

    public void setCategory_Score(String category_Score) {
        this.category_Score = category_Score;
    }

    public String getCategory_wieghtage() {
        return category_wieghtage;
    }

    public void setCategory_wieghtage(String category_wieghtage) {
        this.category_wieghtage = category_wieghtage;
    }

    public String getTopic_ID() {
        return topic_ID;
    }

    public void setTopic_ID(String topic_ID) {
        this.topic_ID = topic_ID;
    }

    public String getTopic_Name() {
        return topic_Name;
    }

    public void setTopic_Name(String topic_Name) {
        this.topic_Name = topic_Name;
    }

    public String getTopic_Score() {
        return topic_Score;
    }

    public void setTopic_Score(String topic_Score) {
        this.topic_Score = topic_Score;
    }

    public String getTopic_weightage() {
        return topic_weightage;
    }

    public void setTopic_weightage(String topic_weightage) {
        this.topic_weightage = topic_weightage;
    }

    public String getSubCategory_ID() {
        return subCategory_ID;
    }

    public void setSubCategory_ID(String subCategory_ID) {
        this.subCategory_ID = subCategory_ID;
    }

    public String getSubCategory_Name() {
        return subCategory_Name;
    }

    public void setSubCategory_Name(String subCategory_Name) {
        this.subCategory_Name = subCategory_Name;
    }

    public String getSubCategory_Score() {
        return subCategory_Score;
    }

    public void setSubCategory_Score(String subCategory_Score) {
        this.subCategory_Score = subCategory_Score;
    }

    public String getSubCategory_wieghtage() {
        return subCategory_wieghtage;
    }

    public void setSubCategory_wieghtage(String subCategory_wieghtage) {
        this.subCategory_wieghtage = subCategory_wieghtage;
    }

    public String getAudit_score() {
        return audit_score;
    }

    public void setAudit_score(String audit_score) {
        this.audit_score = audit_score;
    }

    public String getAudit_wieghtage() {
        return audit_wieghtage;
    }

    public void setAudit_wieghtage(String audit_wieghtage) {
        this.audit_wieghtage = audit_wieghtage;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getBui_name() {
        return bui_name;
    }

    public void setBui_name(String bui_name) {
        this.bui_name = bui_name;
    }

    public String getStart_Date() {
        return start_Date;
    }

    public void setStart_Date(String start_Date) {
        this.start_Date = start_Date;
    }

    public String getEnd_Date() {
        return end_Date;
    }

    public void setEnd_Date(String end_Date) {
        this.end_Date = end_Date;
    }

    public String getCreated_By() {
        return created_By;
    }

    public void setCreated_By(String created_By) {
        this.created_By = created_By;
    }

    public String getCreated_Date() {
        return created_Date;
    }

    public void setCreated_Date(String created_Date) {
        this.created_Date = created_Date;
    }

    public String getParent_Category_ID() {
        return parent_Category_ID;
    }

    public void setParent_Category_ID(String parent_Category_ID) {
        this.parent_Category_ID = parent_Category_ID;
    }

    public String getIsManpowerAudit() {
        return isManpowerAudit;
    }

    public void setIsManpowerAudit(String isManpowerAudit) {
        this.isManpowerAudit = isManpowerAudit;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's contents.
     */
    public ArrayList<AuditSubCategory> getSubCategoryList() {
        return subCategoryList;
    }

    /**
     * Keeps the caller's list instance. Later changes the caller makes to that list show up in
     * this object and in any later writeToParcel.
     */
    public void setSubCategoryList(ArrayList<AuditSubCategory> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors. Only strings and nested objects are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, so any new
        // field has to be added at the same position in both methods.
        dest.writeString(ID);
        dest.writeString(audit_ID);
        dest.writeString(auditee_Code);
        dest.writeString(auditee_Name);
        dest.writeString(auditor_ID);
        dest.writeString(auditor_Name);
        dest.writeString(area_ID);
        dest.writeString(area_Name);
        dest.writeString(region_ID);
        dest.writeString(region_Name);
        dest.writeString(category_ID);
        dest.writeString(category_Name);
        dest.writeString(category_Score);
        dest.writeString(category_wieghtage);
        dest.writeString(topic_ID);
        dest.writeString(topic_Name);
        dest.writeString(topic_Score);
        dest.writeString(topic_weightage);
        dest.writeString(subCategory_ID);
        dest.writeString(subCategory_Name);
        dest.writeString(subCategory_Score);
        dest.writeString(subCategory_wieghtage);
        dest.writeString(audit_score);
        dest.writeString(audit_wieghtage);
        dest.writeString(buid);
        dest.writeString(bui_name);
        dest.writeString(start_Date);
        dest.writeString(end_Date);
        dest.writeString(created_By);
        dest.writeString(created_Date);
        dest.writeString(parent_Category_ID);
        dest.writeString(isManpowerAudit);
        // Writes the list size followed by each element through its own writeToParcel, or a null
        // marker if the list is null. It comes last, after all strings, so the constructor reads
        // it last too.
        dest.writeTypedList(subCategoryList);
    }
}
