package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;

import java.util.ArrayList;

/**
 * A past audit's answers to one topic of a category above 11, as the server returned them: the
 * question cards of V2AdapterOldAuditQuestionList, read only.
 */
public class V2NewPreviousAdapterOldAuditQuestionList extends V2AdapterOldAuditQuestionList {

    public V2NewPreviousAdapterOldAuditQuestionList(Context context, ArrayList<V2_New_User_Audit_Question_Topic_Map> questionList, DBHelper db) {
        super(context, questionList, db, true);
    }
}
