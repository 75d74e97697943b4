package com.zentedex.service.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionMasterDataHolder;

import java.util.ArrayList;

/**
 * The question rows of QuestionListActivity. The screen hands over the photo layouts (one per question) and the
 * field layouts (one per question that has fields, with the id of that question's photo layout) and reads the
 * answers back through getUserData.
 */
public class AdapterUserAuditQuestionList extends AdapterUserAuditQuestionListCheck {

    ArrayList<LinearLayout> imageLayouts;
    ArrayList<LinearLayout> fieldLayouts;

    public AdapterUserAuditQuestionList(Context mContext, ArrayList<UserAuditQuestionMaster> listQuestion, DBHelper db,
                                        ArrayList<LinearLayout> imageLayouts, ArrayList<LinearLayout> fieldLayouts) {
        super(mContext, listQuestion, db);
        this.imageLayouts = imageLayouts;
        this.fieldLayouts = fieldLayouts;
    }

    /** One holder per question, in list order: answer, remark, adherence, rating (rated questions) and date. */
    public ArrayList<UserAuditQuestionMasterDataHolder> getUserData() {
        ArrayList<UserAuditQuestionMasterDataHolder> data = new ArrayList<>();
        for (UserAuditQuestionMaster q : listQuestion) {
            boolean rated = !"YNTYPE".equalsIgnoreCase(q.getQuestionType()) && !TextUtils.isEmpty(q.getAnswers());
            data.add(new UserAuditQuestionMasterDataHolder(q, q.getAnswers(), q.getRemark(), q.getAdherence(),
                    rated ? rating(q.getAnswers()) : null, q.getErrorMessage(), q.getTargetDate()));
        }
        return data;
    }

    /** The photo slots of the question at position. */
    public LinearLayout getLayout(int position) {
        return entry(imageLayouts, position);
    }

    /** The dynamic fields of the question at position, or null when it has none. */
    public LinearLayout getEditTextLayout(int position) {
        LinearLayout photos = getLayout(position);
        for (int i = 0; photos != null && fieldLayouts != null && i < fieldLayouts.size(); i++) {
            if (fieldLayouts.get(i).getId() == photos.getId()) {
                return fieldLayouts.get(i);
            }
        }
        return null;
    }

    @Override
    protected LinearLayout getImageLayout(UserAuditQuestionMaster q, int position) {
        return getLayout(position);
    }

    @Override
    protected LinearLayout getFieldLayout(UserAuditQuestionMaster q, int position) {
        return getEditTextLayout(position);
    }
}
