/*
 * Holds one category record as fifteen strings, such as ids, a buid, a weightage, a name, a parent
 * id, ordering and flag fields, and audit data. The class makes it Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor share one fixed field
 * order, and CREATOR routes the framework to that constructor. No value is parsed or checked, so
 * numbers and flags stay as the strings they arrived as.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryMaster implements Parcelable {
  String catID;
  String catServerID;
  String buID;
  /**
   * Kept as a string; nothing in this class parses it or checks its range.
   */
  String weightage;
  String categoryName;
  /**
   * A plain string; nothing here links it to another CategoryMaster object or checks that a
   * category with that id exists.
   */
  String parentCatID;
  String status;
  String orderBy;
  /**
   * This flag and isManpowerAudit are strings whose allowed values are not enforced here.
   */
  String isDelete;
  String isManpowerAudit;
  String createdBy;
  String updatedBy;
  String createdDate;
  String updatedDate;
  String syncStatus;

  public CategoryMaster() {
  }

  /**
   * Parameter order matches the Parcel sequence; all fifteen are Strings, so swapping isDelete and
   * isManpowerAudit, for example, compiles without error.
   */
  public CategoryMaster(String catID, String catServerID, String buID, String weightage, String categoryName, String parentCatID, String status, String orderBy, String isDelete, String isManpowerAudit, String createdBy, String updatedBy, String createdDate, String updatedDate, String syncStatus) {
    this.catID = catID;
    this.catServerID = catServerID;
    this.buID = buID;
    this.weightage = weightage;
    this.categoryName = categoryName;
    this.parentCatID = parentCatID;
    this.status = status;
    this.orderBy = orderBy;
    this.isDelete = isDelete;
    this.isManpowerAudit = isManpowerAudit;
    this.createdBy = createdBy;
    this.updatedBy = updatedBy;
    this.createdDate = createdDate;
    this.updatedDate = updatedDate;
    this.syncStatus = syncStatus;
  }

  /**
   * Reads in the exact order writeToParcel writes; isManpowerAudit is read tenth even though its
   * getter and setter sit last in the class.
   */
  protected CategoryMaster(Parcel in) {
    catID = in.readString();
    catServerID = in.readString();
    buID = in.readString();
    weightage = in.readString();
    categoryName = in.readString();
    parentCatID = in.readString();
    status = in.readString();
    orderBy = in.readString();
    isDelete = in.readString();
    isManpowerAudit = in.readString();
    createdBy = in.readString();
    updatedBy = in.readString();
    createdDate = in.readString();
    updatedDate = in.readString();
    syncStatus = in.readString();
  }

  /**
   * The framework finds this static CREATOR by name to rebuild a CategoryMaster from a Parcel;
   * newArray builds typed arrays for parcelled lists.
   */
  public static final Creator<CategoryMaster> CREATOR = new Creator<CategoryMaster>() {
    @Override
    public CategoryMaster createFromParcel(Parcel in) {
      return new CategoryMaster(in);
    }

    @Override
    public CategoryMaster[] newArray(int size) {
      return new CategoryMaster[size];
    }
  };

  public String getCatID() {
    return catID;
  }

  public void setCatID(String catID) {
    this.catID = catID;
  }

  public String getCatServerID() {
    return catServerID;
  }

  public void setCatServerID(String catServerID) {
    this.catServerID = catServerID;
  }

  public String getBuID() {
    return buID;
  }

  public void setBuID(String buID) {
    this.buID = buID;
  }

  public String getWeightage() {
    return weightage;
  }

  public void setWeightage(String weightage) {
    this.weightage = weightage;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public String getParentCatID() {
    return parentCatID;
  }

  public void setParentCatID(String parentCatID) {
    this.parentCatID = parentCatID;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getOrderBy() {
    return orderBy;
  }

  public void setOrderBy(String orderBy) {
    this.orderBy = orderBy;
  }

  public String getIsDelete() {
    return isDelete;
  }

  public void setIsDelete(String isDelete) {
    this.isDelete = isDelete;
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

  public String getSyncStatus() {
    return syncStatus;
  }

  public void setSyncStatus(String syncStatus) {
    this.syncStatus = syncStatus;
  }

  /**
   * Declared after syncStatus's accessors, but the field's position in both Parcel sequences is
   * tenth, between isDelete and createdBy.
   */
  public String getIsManpowerAudit() {
    return isManpowerAudit;
  }

  public void setIsManpowerAudit(String isManpowerAudit) {
    this.isManpowerAudit = isManpowerAudit;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {

    dest.writeString(catID);
    dest.writeString(catServerID);
    dest.writeString(buID);
    dest.writeString(weightage);
    dest.writeString(categoryName);
    dest.writeString(parentCatID);
    dest.writeString(status);
    dest.writeString(orderBy);
    dest.writeString(isDelete);
    dest.writeString(isManpowerAudit);
    dest.writeString(createdBy);
    dest.writeString(updatedBy);
    dest.writeString(createdDate);
    dest.writeString(updatedDate);
    dest.writeString(syncStatus);
  }
}
