package com.zentedex.service.utlis;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;

/**
 * What the V2 question adapters call when an answer changes: fills the question's computed scores and returns it.
 */
public interface CallBackInterface {
    V2_User_Audit_New_Question_Master getFormula(V2_User_Audit_New_Question_Master question, DBHelper db, boolean flag);
}
