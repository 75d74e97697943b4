/*
 * A plain data holder that Gson maps to and from JSON: each @Expose field is read from or written
 * to the key in its @SerializedName, and the getters and setters only read or store fields. The
 * nested observationList is filled from the "observationList" array, with Gson taking the element
 * type V2UserAuditQuestionObervationMap from the generic field. Two transient fields reuse the
 * keys "status" and "score"; Gson skips transient fields by default, so those keys belong to
 * QuestionStatus and Score. The fields status and score_type are set only through their setters.
 */
package com.zentedex.service.modal.v2Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers such
 * as is_save run before JSON values are applied. A key missing from the JSON leaves an int field
 * at 0 and any other field at its initial value.
 */
public class V2UserAuditQuestionMaster
{

    /**
     * uaqmID and uaqmServerId come from separate keys, "id" and "uaqm_server_id", and this class
     * never derives one from the other.
     */
    @SerializedName("id")
    @Expose
    private int uaqmID;
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    /**
     * qId is an int, so a JSON "qid" that is not a number makes Gson fail the whole parse, while
     * the String userAuditId accepts any text.
     */
    @SerializedName("qid")
    @Expose
    private int qId;
    /**
     * Weightage is stored as text, so reading it checks neither number nor range, and callers must
     * convert it themselves.
     */
    @SerializedName("weightage")
    @Expose
    private String Weightage;
    /**
     * QuestionStatus is the only field Gson fills from the JSON key "status", because the other
     * field named "status" is transient.
     */
    @SerializedName("status")
    @Expose
    private String QuestionStatus;
    @SerializedName("answer")
    @Expose
    private String Answer;
    /**
     * Score takes the JSON "score" value, and score_type is left for callers to set.
     */
    @SerializedName("score")
    @Expose
    private String Score;
    @SerializedName("remark")
    @Expose
    private String Remark;
    @SerializedName("action_plan")
    @Expose
    private String actionPlan;

    /**
     * Sequence is a String, so any ordering by it is textual: "10" compares before "9" unless the
     * caller parses it.
     */
    @SerializedName("sequence")
    @Expose
    private String Sequence;
    /**
     * The four flags from here on pair a "has" key with a "mand" key for action plan and remark,
     * and they keep whatever text the JSON sent.
     */
    @SerializedName("has_action_plan")
    @Expose
    private String hasactionplan;
    @SerializedName("action_plan_mand")
    @Expose
    private String actionplanmand;
    @SerializedName("has_remark")
    @Expose
    private String hasremark;
    @SerializedName("remark_mand")
    @Expose
    private String remarkmand;




    /**
     * Because this field is transient, Gson neither reads nor writes it by default, which leaves
     * the "status" key to QuestionStatus. Dropping transient would give two fields the same JSON
     * name, and Gson rejects a class like that.
     */
    @SerializedName("status")
    @Expose
    private transient String status;
    /**
     * A JSON null or a missing key leaves these int fields at 0, so 0 cannot be told apart from
     * absent.
     */
    @SerializedName("serverCreated_by")
    @Expose
    private int serverCreated_by;
    @SerializedName("serverUpdated_by")
    @Expose
    private int serverUpdated_by;
    @SerializedName("serverCreated_date")
    @Expose
    private String serverCreatedDate;
    @SerializedName("serverUpdated_date")
    @Expose
    private String serverUpdatedDate;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;
    @SerializedName("uaqm_server_id")
    @Expose
    private int uaqmServerId;
    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("guidline")
    @Expose
    private String Guidline;
    @SerializedName("has_observation")
    @Expose
    private String hasObservation;
    /**
     * Starts at "N" for new objects and for JSON that omits "is_save". A JSON null or any other
     * value sent by the server replaces it.
     */
    @SerializedName("is_save")
    @Expose
    private String is_save = "N";

    /**
     * has_image and image_mand are kept as raw text, just like the action-plan and remark flags.
     */
    @SerializedName("has_image")
    @Expose
    private String has_image;
    @SerializedName("image_mand")
    @Expose
    private String image_mand;

    /**
     * This field is transient like status, so Gson skips it and the "score" key stays with Score.
     */
    @SerializedName("score")
    @Expose
    private transient String score_type;


    public String getIs_save() {
        return is_save;
    }

    public void setIs_save(String is_save) {
        this.is_save = is_save;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Declared after its accessors, which Java allows. It is still mapped to "sync_status" like
     * the other fields.
     */
    @SerializedName("sync_status")
    @Expose
    private String syncStatus;

    /**
     * attachment is a single String, so Gson stores whatever the JSON sends without parsing it.
     */
    @SerializedName("attachment")
    @Expose
    private String attachment;

    /**
     * This stays null when the JSON has no "observationList" key, and null entries in the array
     * stay null, so callers must check before iterating.
     */
    @SerializedName("observationList")
    @Expose
    private ArrayList<V2UserAuditQuestionObervationMap> observationList;


    public int getUaqmID() {
        return uaqmID;
    }

    public void setUaqmID(int uaqmID) {
        this.uaqmID = uaqmID;
    }

    public String getUserAuditId() {
        return userAuditId;
    }

    public void setUserAuditId(String userAuditId) {
        this.userAuditId = userAuditId;
    }

    public int getqId() {
        return qId;
    }

    public void setqId(int qId) {
        this.qId = qId;
    }

    public String getWeightage() {
        return Weightage;
    }

    public void setWeightage(String weightage) {
        Weightage = weightage;
    }

    public String getQuestionStatus() {
        return QuestionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        QuestionStatus = questionStatus;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getActionPlan() {
        return actionPlan;
    }

    public void setActionPlan(String actionPlan) {
        this.actionPlan = actionPlan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getServerCreated_by() {
        return serverCreated_by;
    }

    public void setServerCreated_by(int serverCreated_by) {
        this.serverCreated_by = serverCreated_by;
    }

    public int getServerUpdated_by() {
        return serverUpdated_by;
    }

    public void setServerUpdated_by(int serverUpdated_by) {
        this.serverUpdated_by = serverUpdated_by;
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

    public int getUaqmServerId() {
        return uaqmServerId;
    }

    public void setUaqmServerId(int uaqmServerId) {
        this.uaqmServerId = uaqmServerId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getGuidline() {
        return Guidline;
    }

    public void setGuidline(String guidline) {
        Guidline = guidline;
    }

    public String getHasObservation() {
        return hasObservation;
    }

    public void setHasObservation(String hasObservation) {
        this.hasObservation = hasObservation;
    }

    public String getHas_image() {
        return has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getImage_mand() {
        return image_mand;
    }

    public void setImage_mand(String image_mand) {
        this.image_mand = image_mand;
    }

    public String getScore_type() {
        return score_type;
    }

    public void setScore_type(String score_type) {
        this.score_type = score_type;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this record's
     * contents.
     */
    public ArrayList<V2UserAuditQuestionObervationMap> getObservationList() {
        return observationList;
    }

    /**
     * Stores the caller's list reference, and later changes to that list show up here.
     */
    public void setObservationList(ArrayList<V2UserAuditQuestionObervationMap> observationList) {
        this.observationList = observationList;
    }

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    public String getHasactionplan() {
        return hasactionplan;
    }

    public void setHasactionplan(String hasactionplan) {
        this.hasactionplan = hasactionplan;
    }

    public String getActionplanmand() {
        return actionplanmand;
    }

    public void setActionplanmand(String actionplanmand) {
        this.actionplanmand = actionplanmand;
    }

    public String getHasremark() {
        return hasremark;
    }

    public void setHasremark(String hasremark) {
        this.hasremark = hasremark;
    }

    public String getRemarkmand() {
        return remarkmand;
    }

    public void setRemarkmand(String remarkmand) {
        this.remarkmand = remarkmand;
    }


    /**
     * Output includes the transient fields and expands observationList through each element's own
     * toString. Some labels use the JSON key (sequence, has_action_plan) and others the Java name.
     */
    @Override
    public String toString() {
        return "V2UserAuditQuestionMaster{" +
                "uaqmID=" + uaqmID +
                ", userAuditId='" + userAuditId + '\'' +
                ", qId=" + qId +
                ", Weightage='" + Weightage + '\'' +
                ", QuestionStatus='" + QuestionStatus + '\'' +
                ", Answer='" + Answer + '\'' +
                ", Score='" + Score + '\'' +
                ", Remark='" + Remark + '\'' +
                ", actionPlan='" + actionPlan + '\'' +
                ", sequence='" + Sequence + '\'' +
                ", has_action_plan='" + hasactionplan + '\'' +
                ", action_plan_mand='" + actionplanmand + '\'' +
                ", has_remark='" + hasremark + '\'' +
                ", remark_mand='" + remarkmand + '\'' +
                ", status='" + status + '\'' +
                ", serverCreated_by=" + serverCreated_by +
                ", serverUpdated_by=" + serverUpdated_by +
                ", serverCreatedDate='" + serverCreatedDate + '\'' +
                ", serverUpdatedDate='" + serverUpdatedDate + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", uaqmServerId=" + uaqmServerId +
                ", questionName='" + questionName + '\'' +
                ", Guidline='" + Guidline + '\'' +
                ", hasObservation='" + hasObservation + '\'' +
                ", syncStatus='" + syncStatus + '\'' +
                ", has_image='" + has_image + '\'' +
                ", image_mand='" + image_mand + '\'' +
                ", score_type='" + score_type + '\'' +
                ", attachment='" + attachment + '\'' +
                ", observationList=" + observationList +
                '}';
    }
}
