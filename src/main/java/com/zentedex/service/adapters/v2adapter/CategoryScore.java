package com.zentedex.service.adapters.v2adapter;

import android.text.TextUtils;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;

/**
 * The category bookkeeping a question adapter does after saving an answer, as the other
 * new-system question adapters do it: the category's weighted score, its submitted flag once all
 * its questions are saved (and its parent's once none of the parent's children is left
 * unsubmitted), and the parent's weighted score as the sum of its children's.
 */
public class CategoryScore {

    /**
     * weightage × achieved / max; 0 when max is empty or 0.
     */
    public static float weighted(String achieved, String max, String weightage) {
        double maxScore = number(max);
        return maxScore == 0 ? 0 : (float) (number(achieved) / maxScore * number(weightage));
    }

    public static double number(String value) {
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") ? 0 : Double.parseDouble(value);
    }

    public static void saved(DBHelper db, String userAuditId, String categoryId, float weightedScore, boolean allSaved) {
        V2_User_Audit_Category_MapDB.updateWeightedScore(db, userAuditId, categoryId, weightedScore);
        String parentId = V2_User_Audit_Category_MapDB.getParentCategoryId(db, categoryId, userAuditId);
        boolean hasParent = !TextUtils.isEmpty(parentId) && !parentId.equals("0");
        if (allSaved) {
            V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, categoryId, userAuditId);
            if (hasParent && V2_User_Audit_Category_MapDB.checkIsSubmitSubCategory(parentId, userAuditId, "ACTIVE", db) == 0) {
                V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, parentId, userAuditId);
            }
        }
        if (hasParent) {
            float sum = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, parentId, userAuditId);
            V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, sum, parentId, userAuditId);
        }
    }
}
