package com.zentedex.service.adapters;

import android.content.Context;
import android.widget.LinearLayout;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;

import java.io.File;
import java.util.ArrayList;

/**
 * The question rows of QuestionListActivityFinal: the same rows as the live screen's, but the screen builds each
 * question's photo and field layouts and its Save button stores the whole topic, so the rows only gather the
 * answers onto the questions (answer, comments, targeted date, adherence, modal) and tag the photo slots.
 */
public class AdapterUserAuditQuestionListFinal extends AdapterUserAuditQuestionListFinalOne {

    public AdapterUserAuditQuestionListFinal(Context mContext, ArrayList<UserAuditQuestionTopicMap> listQuestion, DBHelper db) {
        super(mContext, listQuestion, db);
    }

    @Override
    protected LinearLayout getImageLayout(UserAuditQuestionTopicMap q, int position) {
        return entry(q.getImageLayoutList(), position);
    }

    @Override
    protected LinearLayout getFieldLayout(UserAuditQuestionTopicMap q, int position) {
        return entry(q.getDynamicFieldList(), position);
    }

    @Override
    protected boolean savesRow(UserAuditQuestionTopicMap q) {
        return false;
    }

    /** A scratch file: the screen copies the photo into DSS/Images when it saves. */
    @Override
    protected File getPhotoFile(UserAuditQuestionTopicMap q, int position, int slot) {
        return scratchPhotoFile(position, slot);
    }

    @Override
    protected void onPhotoTaken(UserAuditQuestionTopicMap q, int position, LinearLayout slots) {
    }

    @Override
    protected void onTargetDatePicked(UserAuditQuestionTopicMap q, String date) {
    }
}
