/*
 * Shows a past category audit's questions as read-only service-process cards, reusing
 * `V2AdapterUserAuditQuestionOnline` unchanged.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;

import com.zentedex.service.adapters.v2adapter.V2AdapterUserAuditQuestionOnline;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;

import java.util.ArrayList;

/**
 * The read-only question cards of a past category audit (V2NewPreviousAuditQuestionOnline).
 */
public class V2AdapterNewUserAuditQuestionOnline extends V2AdapterUserAuditQuestionOnline {

    /**
     * Everything is delegated to the parent, which sets the cards read only.
     */
    public V2AdapterNewUserAuditQuestionOnline(Context context, ArrayList<V2UserAuditQuestionMaster> questionList, DBHelper db) {
        super(context, questionList, db);
    }
}
