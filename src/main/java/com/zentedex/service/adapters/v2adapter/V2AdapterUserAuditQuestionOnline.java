package com.zentedex.service.adapters.v2adapter;

import android.content.Context;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;

import java.util.ArrayList;

/**
 * A past audit's service-process questions as the server returned them, with their answers,
 * scores, observations, remarks, action plans and photo names: the checklist cards, read only.
 */
public class V2AdapterUserAuditQuestionOnline extends V2AdapterQuestionList {

    public V2AdapterUserAuditQuestionOnline(Context context, ArrayList<V2UserAuditQuestionMaster> questionList, DBHelper db) {
        super(context, questionList, db, true, null, null);
        readOnly = true;
    }
}
