package com.zentedex.service.modal;

import com.google.gson.Gson;
import com.zentedex.service.modal.v2_new_service.OldQuestionMasterDataForPastAuditMain;
import com.zentedex.service.modal.v2_new_service.OldTopicMain;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.modal.v2_new_service.OLdv2_user_audit_new_question_masterResult;
import com.zentedex.service.modal.v2_new_service.PastActionPlan;
import com.zentedex.service.modal.v2_new_service.PastCategory;
import com.zentedex.service.modal.v2_new_service.PastCompositeScore;
import com.zentedex.service.modal.v2_new_service.PastV2AuditActionPlan;
import com.zentedex.service.modal.v2_new_service.V2UserAuditWarrantyQuestionDatum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The past-audit screens read the server's replies with Gson into these wrappers; the keys are
 * the table and column names the server sends.
 */
public class PastAuditReplyTest {

    private static <T> T read(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void categoriesReply() {
        PastCategory reply = read("{'result':{'v2_user_audit_master':{'user_audit_id':'5','audit_score':'62.5','audit_weightage':'100','auditee_name':'Dealer One'},"
                + "'v2_user_audit_category_data':[{'category_id':'3','category_name':'Manpower','parent_category_id':'0','weighted_score':'30'}]}}", PastCategory.class);
        assertEquals("62.5", reply.getResult().getV2UserAuditMaster().getAuditScore());
        assertEquals("Dealer One", reply.getResult().getV2UserAuditMaster().getAuditeeName());
        assertEquals("0", reply.getResult().getV2UserAuditCategoryMapCategory().get(0).getParentCategoryId());
    }

    @Test
    public void topicsReply() {
        OldTopicMain reply = read("{'result':{'v2_user_audit_category_topic_data':[{'topic_id':'11','category_id':'31','topic_name':'Bay technicians'}]}}", OldTopicMain.class);
        assertEquals("11", reply.getOldTopicData().getV2UserAuditCategoryTopicData().get(0).getTopicId());
        assertEquals("Bay technicians", reply.getOldTopicData().getV2UserAuditCategoryTopicData().get(0).getTopicName());
    }

    @Test
    public void questionsReplyWithColumnValuesAndWarrantyTopics() {
        OldQuestionMasterDataForPastAuditMain reply = read("{'result':{"
                + "'v2_user_default_audit_master':[{'user_audit_id':'5','no_of_bays':'6'}],"
                + "'v2_user_audit_new_question_master':[{'question_desc':'Trained technicians','category_id':'31','topic_id':'11','max_score':'10',"
                + "'required':4,'available':'3','achieved_score':'7.5','no_of_trained':'2','remark':'ok','question_type':'number','no_of_trained_compulsory':'Y',"
                + "'v2_user_audit_question_column_value':[{'question_id':'101','norms':'1 per bay'}]}],"
                + "'v2_user_audit_service_operations_assessment_warranty_data':{'v2_user_audit_warranty_question_data':[{'warr_question_desc':'Claims filed',"
                + "'answer_type':'yes_no','topic_id':{'warr_topic_name':'Parts Return'},'qns_ans':[{'srno':'1','max_score':'5','achieved_score':'4'}]}]}}}",
                OldQuestionMasterDataForPastAuditMain.class);
        OLdv2_user_audit_new_question_masterResult result = reply.getOLdv2_user_audit_new_question_masterResult();
        assertEquals("6", result.getV2UserDefaultAuditMaster().get(0).getNoOfBays());
        OldV2UserAuditNewQuestionMaster q = result.getV2UserAuditNewQuestionMaster().get(0);
        assertEquals("7.5", q.getAchievedScore());
        assertEquals("4", q.getRequired().toString());
        assertEquals("Y", q.getNoOfTrainedCompulsory());
        assertEquals("1 per bay", q.getOldV2UserAuditQuestionColumnValue().get(0).getNorms());
        V2UserAuditWarrantyQuestionDatum w = result.getV2UserAuditServicePerationsAssessmentWarrantyData().getV2UserAuditWarrantyQuestionData().get(0);
        assertEquals("Parts Return", w.getTopicId().getWarrTopicName());
        assertEquals("yes_no", w.getAnswerType());
        assertEquals("4", w.getQnsAns().get(0).getAchievedScore());
    }

    @Test
    public void compositeScoreReply() {
        PastCompositeScore reply = read("{'result':{'user_details':{'audit_name':'DSS','auditee_name':'Dealer One'},"
                + "'category_details':[{'category_name':'Manpower','max_score':'40','score':'30'}]}}", PastCompositeScore.class);
        assertEquals("Dealer One", reply.getResult().getPastCompositeUserDetails().getAuditeeName());
        assertEquals("Manpower", reply.getResult().getPastCompositeCategoryDetail().get(0).getCategoryName());
    }

    @Test
    public void actionPlanReplyWithRemarkHistory() {
        PastActionPlan reply = read("{'result':{'v2_audit_action_plan':[{'action_details':'Train two technicians','responsibility':'Works manager',"
                + "'target_date':'2024-06-30','v2_audit_action_plan_remarks_history':[{'remarks':'Started','action':'INCOMPLETE','created_date':'2024-05-01'}]}]}}",
                PastActionPlan.class);
        PastV2AuditActionPlan plan = reply.getResult().getV2AuditActionPlan().get(0);
        assertEquals("Works manager", plan.getResponsibility());
        assertEquals("2024-06-30", plan.getTargetDate());
        assertEquals("Started", plan.getV2AuditActionPlanRemarksHistory().get(0).getRemarks());
        assertEquals("INCOMPLETE", plan.getV2AuditActionPlanRemarksHistory().get(0).getAction());
    }
}
