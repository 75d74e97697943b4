package com.zentedex.service.utlis;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;

/**
 * Computes a question's formulas: the required value (from its required_value formula) and then the achieved
 * score (from its achieved_score_formula, which may read the required value through self@required). The
 * question is updated in place and returned; callers persist it.
 */
public class FormulaGetter implements CallBackInterface {

    @Override
    public V2_User_Audit_New_Question_Master getFormula(V2_User_Audit_New_Question_Master question, DBHelper db, boolean flag) {
        if (hasFormula(question.getRequired_value())) {
            question.setRequired(FormulaEvaluator.evaluate(FormulaEvaluator.parseFormula(question, "REQUIRED", db, flag)));
        }
        if (hasFormula(question.getAchieved_score_formula())) {
            question.setAchieved_score(FormulaEvaluator.evaluate(FormulaEvaluator.parseFormula(question, "ACHIEVED", db, flag)));
        }
        return question;
    }

    private static boolean hasFormula(String formula) {
        return formula != null && !formula.trim().isEmpty() && !formula.equalsIgnoreCase("null");
    }
}
