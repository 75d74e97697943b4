/*
 * Fits the question master model to the generic row adapter, which does the row display, answer
 * gathering and saving. Each hook reads or writes the matching field of UserAuditQuestionMaster.
 */
package com.zentedex.service.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;

import java.util.ArrayList;

/**
 * The question rows of QuestionListActivityNew, on the audit's question masters: the rows gather the answers onto
 * the questions (answers, remark, target date, adherence, the model as field value) in the layouts the screen
 * built, and its Save button validates and stores them.
 */
public class AdapterUserAuditQuestionListCheck extends AdapterUserAuditQuestionRows<UserAuditQuestionMaster> {

    public AdapterUserAuditQuestionListCheck(Context mContext, ArrayList<UserAuditQuestionMaster> listQuestion, DBHelper db) {
        super(mContext, listQuestion, db);
    }

    @Override
    protected String getQuestionText(UserAuditQuestionMaster q) {
        return q.getQdesc();
    }

    @Override
    protected String getQuestionType(UserAuditQuestionMaster q) {
        return q.getQuestionType();
    }

    @Override
    protected String getAnswer(UserAuditQuestionMaster q) {
        return q.getAnswers();
    }

    @Override
    protected void setAnswer(UserAuditQuestionMaster q, String answer) {
        q.setAnswers(answer);
    }

    @Override
    protected String getRemark(UserAuditQuestionMaster q) {
        return q.getRemark();
    }

    @Override
    protected void setRemark(UserAuditQuestionMaster q, String remark) {
        q.setRemark(remark);
    }

    @Override
    protected String getTargetDate(UserAuditQuestionMaster q) {
        return q.getTargetDate();
    }

    @Override
    protected void setTargetDate(UserAuditQuestionMaster q, String date) {
        q.setTargetDate(date);
    }

    @Override
    protected String getAdherence(UserAuditQuestionMaster q) {
        return q.getAdherence();
    }

    @Override
    protected void setAdherence(UserAuditQuestionMaster q, String adherence) {
        q.setAdherence(adherence);
    }

    @Override
    protected void setModal(UserAuditQuestionMaster q, String modal) {
        // The model picked in a row is stored as the question's field value; it has no field of
        // its own.
        q.setFieldValue(modal);
    }

    @Override
    protected String getAttachment(UserAuditQuestionMaster q) {
        return q.getAttachment();
    }

    @Override
    protected boolean hasAdherence(UserAuditQuestionMaster q) {
        // Only "Y", in any case, turns the adherence input on. A null or any other value leaves it
        // off.
        return "Y".equalsIgnoreCase(q.getHasAdherence());
    }

    @Override
    protected boolean hasTargetDate(UserAuditQuestionMaster q) {
        return "Y".equalsIgnoreCase(q.getHasTargetDate());
    }

    @Override
    protected LinearLayout getImageLayout(UserAuditQuestionMaster q, int position) {
        // Photo and field layouts come from the question's own lists and are chosen by the row
        // position through entry. AdapterUserAuditQuestionList replaces this with layouts handed
        // over by its screen.
        return entry(q.getImageLayoutList(), position);
    }

    @Override
    protected LinearLayout getFieldLayout(UserAuditQuestionMaster q, int position) {
        return entry(q.getDynamicFieldList(), position);
    }

    @Override
    protected String getStatus(UserAuditQuestionMaster q) {
        // A null or empty error message gives an empty status, so the row shows none.
        return TextUtils.isEmpty(q.getErrorMessage()) ? "" : q.getErrorMessage();
    }

    @Override
    protected boolean isStatusError(UserAuditQuestionMaster q) {
        // Every status of this model is reported as an error, whatever the question holds.
        return true;
    }
}
