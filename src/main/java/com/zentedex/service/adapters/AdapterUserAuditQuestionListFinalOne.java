/*
 * Ties the shared question rows to UserAuditQuestionTopicMap, each abstract accessor reading or
 * writing one field of the model. The audit's complete flag is read once, in the constructor, and
 * makes every row read-only when it is "Y". Answers typed into a row stay on the model until its
 * Save button runs saveRow. saveRow scores and checks the answer, writes the dynamic field values
 * and then the question row to the database, and redraws the row through swapItem. A taken photo
 * or a picked target date is written to the database at once, without waiting for Save.
 */
package com.zentedex.service.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.util.ArrayList;

/**
 * The questions of one topic on the live question screen (QuestionListActivityFinalOne), each saved by its own
 * Save button: the answer and its score, remark, target date and photos go to the question-topic map, the dynamic
 * field values to the question field map. A picked target date and a taken photo are stored at once. Questions of a
 * completed audit are shown read-only.
 */
public class AdapterUserAuditQuestionListFinalOne extends AdapterUserAuditQuestionRows<UserAuditQuestionTopicMap> {

    /**
     * Stays "" when the list is null or empty, so isReadOnly is false and the rows stay editable.
     */
    String completeFlag = "";

    public AdapterUserAuditQuestionListFinalOne(Context mContext, ArrayList<UserAuditQuestionTopicMap> listQuestion, DBHelper db) {
        super(mContext, listQuestion, db);
        if (listQuestion != null && listQuestion.size() != 0) {
            // Only the first question's audit is looked up, and its flag then applies to every row
            // of the list.
            completeFlag = UserAuditMasterDB.getAuditCompleteFlag(db, listQuestion.get(0).getUserAuditID());
        }
    }

    @Override
    protected String getQuestionText(UserAuditQuestionTopicMap q) {
        return q.getqDesc();
    }

    @Override
    protected String getQuestionType(UserAuditQuestionTopicMap q) {
        return q.getQuestionType();
    }

    @Override
    protected String getAnswer(UserAuditQuestionTopicMap q) {
        return q.getAnswer();
    }

    @Override
    protected void setAnswer(UserAuditQuestionTopicMap q, String answer) {
        q.setAnswer(answer);
    }

    @Override
    protected String getRemark(UserAuditQuestionTopicMap q) {
        return q.getComments();
    }

    @Override
    protected void setRemark(UserAuditQuestionTopicMap q, String remark) {
        q.setComments(remark);
    }

    @Override
    protected String getTargetDate(UserAuditQuestionTopicMap q) {
        return q.getTargetedDate();
    }

    @Override
    protected void setTargetDate(UserAuditQuestionTopicMap q, String date) {
        q.setTargetedDate(date);
        // Both date fields get the same value; getTargetDate and the target-date check in saveRow
        // read getTargetedDate.
        q.setTargetDate(date);
    }

    @Override
    protected String getAdherence(UserAuditQuestionTopicMap q) {
        return q.getAdherence();
    }

    @Override
    protected void setAdherence(UserAuditQuestionTopicMap q, String adherence) {
        q.setAdherence(adherence);
    }

    @Override
    protected void setModal(UserAuditQuestionTopicMap q, String modal) {
        q.setModal(modal);
    }

    @Override
    protected String getAttachment(UserAuditQuestionTopicMap q) {
        return q.getAttachment();
    }

    @Override
    protected boolean hasAdherence(UserAuditQuestionTopicMap q) {
        // Only "Y" in any case counts; null or any other value hides the adherence box.
        return "Y".equalsIgnoreCase(q.getHasAdherence());
    }

    @Override
    protected boolean hasTargetDate(UserAuditQuestionTopicMap q) {
        return "Y".equalsIgnoreCase(q.getHasTargetDate());
    }

    @Override
    protected LinearLayout getImageLayout(UserAuditQuestionTopicMap q, int position) {
        // A question whose photo is mandatory gets slots even when its has-image flag is not "Y".
        boolean photos = "Y".equalsIgnoreCase(q.getHasImage()) || "Y".equalsIgnoreCase(q.getIsImageMand());
        return photos ? newPhotoSlots() : null;
    }

    @Override
    protected LinearLayout getFieldLayout(UserAuditQuestionTopicMap q, int position) {
        // buildFields returns null for a null or empty field list, and the row then hides its
        // fields section.
        return buildFields(q.getFieldMaster());
    }

    @Override
    protected String getStatus(UserAuditQuestionTopicMap q) {
        // A null submit flag counts as unsaved, so the line appears only after a save with a
        // non-empty answer; for example, score "7.5" and weightage "10" give "Saved  ·  Score 7.5
        // of 10".
        if (q.getSubmit() == null || !q.getSubmit() || TextUtils.isEmpty(q.getAnswer())) {
            return "";
        }
        return "Saved  ·  Score " + q.getAuditedScore() + " of " + q.getWieghtage();
    }

    @Override
    protected boolean isReadOnly(UserAuditQuestionTopicMap q) {
        return "Y".equalsIgnoreCase(completeFlag);
    }

    @Override
    protected boolean savesRow(UserAuditQuestionTopicMap q) {
        return true;
    }

    /** A photo goes straight to DSS/Images under the name the screens give copied photos. */
    @Override
    protected File getPhotoFile(UserAuditQuestionTopicMap q, int position, int slot) {
        // Const.ROOT_DIRECTORY plus /DSS/Images is the directory showAttachment reloads names
        // from, so the stored name finds the photo again.
        return new File(Const.ROOT_DIRECTORY + "/DSS/Images", "dss_" + q.getqServerID() + q.getTopicServerID()
                + q.getUserAuditID() + (System.currentTimeMillis() / 1000) + slot + ".jpg");
    }

    @Override
    protected void onPhotoTaken(UserAuditQuestionTopicMap q, int position, LinearLayout slots) {
        // attachmentOf reads every filled slot, so the stored attachment lists all of the row's
        // photos, not only the new one.
        q.setAttachment(attachmentOf(slots));
        UserAuditQuestionTopicMapDB.updateAttachment(db, q.getUserAuditID(), q.getTopicServerID(), q.getqServerID(), q.getAttachment());
    }

    @Override
    protected void onTargetDatePicked(UserAuditQuestionTopicMap q, String date) {
        // pickTargetDate has already put the date on the model; this line only persists it.
        UserAuditQuestionTopicMapDB.updateTargetedDate(db, q.getUserAuditID(), q.getTopicServerID(), q.getqServerID(), date);
    }

    /**
     * Scores the answer as QuestionListActivityFinal does (YES: the full weightage; NO: the adherence share of
     * the weightage, 0 without one; a rating r: r / 5 of the weightage, rounded to 2 decimals), checks what the
     * answer requires (remark, target date, photo, mandatory fields), then stores the question and its fields.
     */
    @Override
    protected void saveRow(Holder holder, UserAuditQuestionTopicMap q, int position) {
        String answer = q.getAnswer();
        // Nothing is scored or stored until an answer is chosen.
        if (TextUtils.isEmpty(answer)) {
            IOUtils.showWarningMessage(mContext, "Select an answer.");
            return;
        }
        // parse turns a null or non-numeric weightage into 0, which makes every score 0.
        double weightage = parse(q.getWieghtage());
        // Child 0 is the slot layout placed when the row was bound; with no photo section it is
        // null and attachmentOf gives "".
        String attachment = attachmentOf((LinearLayout) holder.llImages.getChildAt(0));
        boolean valid = true;
        // For a NO answer, weightage 10 and adherence "75" give 75 * 10 / 100 = 7.5. An empty
        // adherence scores "0". A remark is always required here, and a target date only when the
        // question has one.
        if ("YNTYPE".equalsIgnoreCase(q.getQuestionType()) && NO.equalsIgnoreCase(answer)) {
            q.setAuditedScore(TextUtils.isEmpty(q.getAdherence()) ? "0" : String.valueOf(round2(parse(q.getAdherence()) * weightage / 100)));
            valid &= require(holder.edtRemark, !TextUtils.isEmpty(q.getComments()));
            valid &= require(holder.txtTargetDate, !hasTargetDate(q) || !TextUtils.isEmpty(q.getTargetedDate()));
        } else {
            if ("YNTYPE".equalsIgnoreCase(q.getQuestionType())) {
                // YES stores the weightage string as it is, so the score is the full weightage.
                q.setAuditedScore(q.getWieghtage());
            } else {
                // A rating of "3.5" with weightage 10 scores 3.5 * 10 / 5 = 7.0. The answer is
                // also rewritten in its rounded form.
                double rating = round2(parse(answer));
                q.setAnswer(String.valueOf(rating));
                q.setAuditedScore(String.valueOf(round2(rating * weightage / 5)));
            }
            // Any answer other than a NO on a yes/no question needs a remark only when the
            // question's comment-mandatory flag is "Y".
            valid &= require(holder.edtRemark, !"Y".equalsIgnoreCase(q.getIsCommandMand()) || !TextUtils.isEmpty(q.getComments()));
        }
        // The photo rule marks no view; it only turns valid false, which leads to the warning.
        valid &= !"Y".equalsIgnoreCase(q.getIsImageMand()) || !TextUtils.isEmpty(attachment);
        LinearLayout fields = (LinearLayout) holder.llFields.getChildAt(0);
        // The &= form always runs require, so every unfilled mandatory field is marked in one
        // pass. A short-circuit check would stop marking at the first gap.
        for (int i = 0; fields != null && i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            // The tag is the mandatory flag that buildFields put on each field view.
            valid &= require(field, !"Y".equalsIgnoreCase(tag(field)) || !TextUtils.isEmpty(valueOf(field)));
        }
        if (!valid) {
            IOUtils.showWarningMessage(mContext, "Fill the Required Details.");
            return;
        }
        // Field values are written only after every check has passed; each one is keyed by its
        // view id, which buildFields set to the field's server id.
        for (int i = 0; fields != null && i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            if (field instanceof MaterialSpinner) {
                // A spinner's choice is also copied onto the question as its modal.
                q.setModal(valueOf(field));
            }
            UserAuditQuestionFieldMapDB.updateUserField(db, q.getUserAuditID(), q.getqServerID(), q.getTopicServerID(),
                    String.valueOf(field.getId()), valueOf(field));
        }
        q.setAttachment(attachment);
        RecordUser user = UserPreference.getUserRecord(mContext);
        // With no stored user record the updated-by value is "".
        q.setServerUpdatedBy(user == null ? "" : user.getUserID());
        q.setServerUpdatedDate(DateTimeUtil.getCurrentDate());
        UserAuditQuestionTopicMapDB.updateUserAuditQuestion(q, db);
        // The submit flag is set after the database write; swapItem's redraw then shows the
        // saved-score line from getStatus.
        q.setSubmit(true);
        swapItem(q, position);
    }

    /**
     * Returns 0 for null or non-numeric text.
     */
    static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    static double round2(double value) {
        // For example 7.456 becomes 745.6, rounds to 746, and divides back to 7.46.
        return Math.round(value * 100) / 100.0;
    }

    /** Marks view as required and unfilled when ok is false. */
    static boolean require(View view, boolean ok) {
        // A null error clears a mark left by an earlier failed save. Views other than text views
        // and spinners are not marked, but ok is still returned.
        CharSequence error = ok ? null : "Field Required";
        if (view instanceof TextView) {
            ((TextView) view).setError(error);
        } else if (view instanceof MaterialSpinner) {
            ((MaterialSpinner) view).setError(error);
        }
        return ok;
    }
}
