/*
 * Plugs past-audit questions from the server into the shared row adapter as read-only rows. Each
 * text getter runs its value through text(), so the server's null shows as an empty field. Each
 * setter is empty, which matches isReadOnly returning true. Adherence is switched off. Images get
 * no layout of their own: photo names appear only in the status line, and the dynamic fields come
 * from the base class's buildFields.
 */
package com.zentedex.service.online.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.zentedex.service.adapters.AdapterUserAuditQuestionRows;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.online.modal.AuditQuestion;

import java.util.ArrayList;

/**
 * The answers of one topic of a past audit, as the server sent them (PreviousAuditQuestionOnline), read-only:
 * the answer, remark, target date, score and photo names, and the dynamic field values.
 */
public class AdapterUserAuditQuestionOnline extends AdapterUserAuditQuestionRows<AuditQuestion> {

    public AdapterUserAuditQuestionOnline(Context mContext, ArrayList<AuditQuestion> listQuestion, DBHelper db) {
        super(mContext, listQuestion, db);
    }

    /** The server's JSON null reads as "null". */
    static String text(String value) {
        // Compares without regard to case, so null, "null" and "NULL" all give "", while "Yes"
        // comes back unchanged; a real answer spelled "null" is blanked as well.
        return value == null || value.equalsIgnoreCase("null") ? "" : value;
    }

    @Override
    protected String getQuestionText(AuditQuestion q) {
        return text(q.getqDesc());
    }

    @Override
    protected String getQuestionType(AuditQuestion q) {
        // Unlike the other getters, this one returns the type raw, without passing it through
        // text().
        return q.getqType();
    }

    @Override
    protected String getAnswer(AuditQuestion q) {
        return text(q.getAnswer());
    }

    /**
     * Edits the base class reports are dropped here; the server's values are never changed.
     */
    @Override
    protected void setAnswer(AuditQuestion q, String answer) {
    }

    @Override
    protected String getRemark(AuditQuestion q) {
        return text(q.getRemarks());
    }

    @Override
    protected void setRemark(AuditQuestion q, String remark) {
    }

    @Override
    protected String getTargetDate(AuditQuestion q) {
        return text(q.getTargetDate());
    }

    @Override
    protected void setTargetDate(AuditQuestion q, String date) {
    }

    @Override
    protected String getAdherence(AuditQuestion q) {
        return "";
    }

    @Override
    protected void setAdherence(AuditQuestion q, String adherence) {
    }

    @Override
    protected void setModal(AuditQuestion q, String modal) {
    }

    @Override
    protected String getAttachment(AuditQuestion q) {
        return text(q.getAttachment());
    }

    @Override
    protected boolean hasAdherence(AuditQuestion q) {
        return false;
    }

    /**
     * Built on getTargetDate, so a target date the server sent as null counts as absent.
     */
    @Override
    protected boolean hasTargetDate(AuditQuestion q) {
        return !TextUtils.isEmpty(getTargetDate(q));
    }

    @Override
    protected LinearLayout getImageLayout(AuditQuestion q, int position) {
        return null;
    }

    @Override
    protected LinearLayout getFieldLayout(AuditQuestion q, int position) {
        return buildFields(q.getFieldList());
    }

    @Override
    protected String getStatus(AuditQuestion q) {
        // With score "8", weightage "10" and attachment "a.jpg", this gives "Score 8 of 10  ·
        // Photos: a.jpg"; a missing score gives "Score  of 10".
        String status = "Score " + text(q.getAuditedScore()) + " of " + text(q.getWieghtage());
        return TextUtils.isEmpty(getAttachment(q)) ? status : status + "  ·  Photos: " + getAttachment(q);
    }

    @Override
    protected boolean isReadOnly(AuditQuestion q) {
        return true;
    }
}
