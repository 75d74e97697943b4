/*
 * Holds one audit–category record as six strings (id, serverID, audit_id, buid, category_id,
 * status) that Android can pass between components as a Parcelable. writeToParcel flattens the six
 * fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so both sequences must change together.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class AuditCategoryMap implements Parcelable
{
    String id;
    String serverID;
    String audit_id;
    String buid;
    String category_id;
    String status;

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public AuditCategoryMap() {
    }

    public AuditCategoryMap(String id, String serverID, String audit_id, String buid, String category_id, String status) {
        this.id = id;
        this.serverID = serverID;
        this.audit_id = audit_id;
        this.buid = buid;
        this.category_id = category_id;
        this.status = status;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel strings carry no
     * names, so swapping two reads, for example buid and category_id, would silently put each
     * value in the other field.
     */
    protected AuditCategoryMap(Parcel in) {
        id = in.readString();
        serverID = in.readString();
        audit_id = in.readString();
        buid = in.readString();
        category_id = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds the object from a
     * Parcel, such as one carried in an Intent extra; newArray supplies typed arrays for parcelled
     * lists.
     */
    public static final Creator<AuditCategoryMap> CREATOR = new Creator<AuditCategoryMap>() {
        @Override
        public AuditCategoryMap createFromParcel(Parcel in) {
            return new AuditCategoryMap(in);
        }

        @Override
        public AuditCategoryMap[] newArray(int size) {
            return new AuditCategoryMap[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(serverID);
        dest.writeString(audit_id);
        dest.writeString(buid);
        dest.writeString(category_id);
        dest.writeString(status);
    }
}
