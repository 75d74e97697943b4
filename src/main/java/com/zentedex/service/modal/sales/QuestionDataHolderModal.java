/*
 * Bundles the data of one question record in thirty-three package-private String fields, from
 * identifiers and answer text to scores, dates and device details. The class has no accessors and
 * is not Parcelable, so only classes in this package can read or set the fields.
 */
package com.zentedex.service.modal.sales;

public class QuestionDataHolderModal {

    String ID;
    String serverID;
    String auditID;
    String topicServerID;
    String categoryServerID;
    String questionServerID;
    String questionType;
    String answers;
    String qdesc;
    String wieghtage;
    String isCommandMand;
    String isImageMand;
    String hasAdherence;
    String isVerified;
    String status;
    String orderBy;
    String targetedDate;
    String verifiedScore;
    String auditedScore;
    String updatedDate;
    String createdDate;
    String device;
    String imei;
    String serverCreatedBy;
    String serverUpdatedBy;
    String isDelete;
    String serverIpdatedDate;
    String syncDate;
    String ipAddress;
    String userAgent;
    String serverCreatedDate;
    String remark;
    String attachment;

    public QuestionDataHolderModal() {
    }
}
