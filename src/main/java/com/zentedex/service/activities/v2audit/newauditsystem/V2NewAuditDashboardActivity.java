/*
 * Sets up the dashboard of one category-based audit by extending the base audit dashboard and
 * overriding its hooks for card clicks, the auditee list, audit creation, the question source and
 * the screen opened after a start. getAuditees fills crossAuditees from the temporary user
 * mapping, and startNewAudit later reads that set, so the cross-audit flag is set only for an
 * auditee listed by the most recent getAuditees call. Starting an audit runs the base creation
 * first, then flags the audit, then calls copyAuditMasters. copyAuditMasters clones the
 * audit-level master rows into tables keyed by the new user audit id, and copyTopicQuestions and
 * copyWarranty each handle part of that copy. The copy runs inside startNewAudit, before
 * openStartedAudit shows the category list.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Intent;
import android.view.View;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2AuditDashboardActivity;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_Column_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Field_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Old_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Column_ValueDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Formula_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Topic_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Warranty_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Warranty_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Audit_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_Column_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Field_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Old_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Column_ValueDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Formula_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Que_Ans_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Row_DataDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Topic_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2CheckDirectory;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Column_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Old_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Column_Value;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Formula_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Column_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Column_Value;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Formula_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Que_Ans_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Row_Data;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_audit_Old_Question_Master;
import com.zentedex.service.utlis.AuditLock;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Dashboard of one category-based audit. It is V2AuditDashboardActivity (same layout, cards,
 * counts, GPS and free-space checks, start dialog, one audit per auditee and period) with the
 * cards opening the new-system lists, cross-audit auditees offered in the start dialog, and a
 * start that copies the audit's category masters into the per-audit tables before opening the
 * category list.
 */
public class V2NewAuditDashboardActivity extends V2AuditDashboardActivity {

    /** Server ids of the auditees offered through a temporary cross-audit mapping. */
    final Set<String> crossAuditees = new HashSet<>();

    @Override
    public void onClick(View view) {
        // Four cards open the new-system list screens, and each passes the audit master. Any other
        // view id falls through to the base dashboard's handling.
        switch (view.getId()) {
            case R.id.saveAuditCard:
                // The saved list reuses a list screen and tells it apart with the isSavedAudit
                // flag, which is set to true here.
                startActivity(new Intent(this, V2NewSavedAuditListActivity.class).putExtra("auditMaster", auditMaster).putExtra("isSavedAudit", true));
                break;
            case R.id.dealerCard:
                // The dealer list also receives entityID, under the key "entitiy" exactly as
                // written, so any screen reading it must use that spelling.
                startActivity(new Intent(this, V2NewDealerListActivity.class).putExtra("entitiy", entityID).putExtra("auditMaster", auditMaster));
                break;
            case R.id.llPreviousAudit:
                startActivity(new Intent(this, V2NewPreviousAuditActivity.class).putExtra("auditMaster", auditMaster));
                break;
            case R.id.llSubmitedAudit:
                startActivity(new Intent(this, V2NewSubmittedAuditListActivity.class).putExtra("auditMaster", auditMaster));
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * The auditee role's users, and while the cross-audit window is open the auditees mapped for
     * cross audit, listed first (a "temp_dealer" marked " (For Cross Audit)") and each once.
     */
    @Override
    protected ArrayList<UserMaster> getAuditees() {
        // The base list is every user of the audit's auditee role. It is returned unchanged when
        // the cross-audit window is closed.
        ArrayList<UserMaster> users = UserMasterDB.getAllUsers(db, auditMaster.getAuditeeRoleId());
        // The set is cleared on every call, so a later call with the window closed leaves no ids
        // from an earlier call for startNewAudit to match.
        crossAuditees.clear();
        if (!AuditLock.crossAuditWindowOpen(db)) {
            return users;
        }
        // Today's date, in yyyy-MM-dd form, is passed to the mapping query together with the
        // recording user and the auditee role.
        String today = DateTimeUtil.getCurrentDateTimeString("yyyy-MM-dd");
        ArrayList<UserMaster> auditees = new ArrayList<>();
        for (Temporary_Map_Users_Master temp : Temporary_Map_User_MasterDB.getAllUsersWithCrossAudit(db, recordUser.getUserID(), auditMaster.getAuditeeRoleId(), today)) {
            // The mapped server id is recorded before the conversion, so startNewAudit can later
            // recognise this auditee and the merge below can skip the same user from the role
            // list.
            crossAuditees.add(temp.getServerID());
            UserMaster user = toUserMaster(temp);
            // Only mappings of dealer type "temp_dealer" get the suffix. Other mapped users keep
            // their plain first name.
            if ("temp_dealer".equals(temp.getDealer_type())) {
                user.setFirst_name(temp.getFirst_name() + " (For Cross Audit)");
            }
            auditees.add(user);
        }
        // Role users come after the mapped ones, and any whose server id was already added from a
        // mapping is skipped. For example, mapped ids [A, B] and role users [B, C] give [A, B, C],
        // where B is the mapped copy.
        for (UserMaster user : users) {
            if (!crossAuditees.contains(user.getServerID())) {
                auditees.add(user);
            }
        }
        return auditees;
    }

    /**
     * Builds a UserMaster from a mapping row by copying its fields one by one. Any field not set
     * here, such as the dealer type, keeps the UserMaster default.
     */
    static UserMaster toUserMaster(Temporary_Map_Users_Master temp) {
        UserMaster user = new UserMaster();
        user.setId(temp.getId());
        user.setServerID(temp.getServerID());
        user.setCode(temp.getCode());
        user.setUserName(temp.getUserName());
        user.setFirst_name(temp.getFirst_name());
        user.setMiddle_name(temp.getMiddle_name());
        user.setLast_name(temp.getLast_name());
        user.setEmail(temp.getEmail());
        user.setRoleID(temp.getRoleID());
        user.setEntityID(temp.getEntityID());
        user.setMobile(temp.getMobile());
        user.setPhone(temp.getPhone());
        user.setAddress1(temp.getAddress1());
        user.setAddress2(temp.getAddress2());
        user.setLatitude(temp.getLatitude());
        user.setLongtitude(temp.getLongtitude());
        user.setStateID(temp.getStateID());
        user.setCityID(temp.getCityID());
        user.setPincode(temp.getPincode());
        user.setStatus(temp.getStatus());
        user.setCity_name(temp.getCity_name());
        user.setRegion_name(temp.getRegion_name());
        return user;
    }

    /**
     * Creates the audit as V2AuditDashboardActivity does (master row, service-process questions
     * and observations, see questionAuditId), marks it a cross audit for a temporarily mapped
     * auditee, then copies the audit's masters into the per-audit tables.
     */
    @Override
    public V2UserAuditMaster startNewAudit() {
        // The base method creates and saves the audit master row, so the cross-audit change below
        // has to be written back with an update.
        V2UserAuditMaster userAuditMaster = super.startNewAudit();
        // The match is made against the set from the last getAuditees call. If that call happened
        // with the window closed, the audit stays a normal one.
        if (crossAuditees.contains(userAuditMaster.getAuditeeServerId())) {
            userAuditMaster.setIs_cross_audit("Y");
            V2UserAuditMasterDB.updateV2UserAuditMaster(userAuditMaster, db);
        }
        // The copies are keyed by the new audit's uamId and made before this method returns, so
        // the category list opened afterwards can find them.
        copyAuditMasters(userAuditMaster.getUamId(), userAuditMaster.getAuditeeServerId());
        return userAuditMaster;
    }

    /**
     * The service-process checklist (category 10) of a category audit is answered with the
     * questions of the service-process adherence audit: the ASD one for an ASD auditee (role "5"),
     * else the dealer one. An audit without that category copies none.
     */
    @Override
    protected String questionAuditId() {
        // Scans the audit's categories for the service-process checklist. Only its presence
        // matters; the first match decides.
        for (V2_New_Category_Master category : V2_New_Category_MasterDB.getAllAuditCategoryMap(db, auditMaster.getAuditId())) {
            if ("10".equals(category.getCategory_id())) {
                V2CheckDirectory directory = Const.checkDirectory();
                // A role id of "5" selects the ASD adherence audit id, and any other role id
                // selects the dealer one. Both ids come from the directory returned by
                // Const.checkDirectory().
                return "5".equals(user.getRoleID()) ? directory.getASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID() : directory.getSERVICE_PROCESS_ADHERENCE_AUDIT_ID();
            }
        }
        // When the audit has no category "10", an empty id is returned.
        return "";
    }

    @Override
    protected void openStartedAudit(V2UserAuditMaster result) {
        // The category list receives the audit master, the freshly created user audit master and
        // the user, so it can load the per-audit copies by that audit's id.
        startActivity(new Intent(this, V2AuditCategoryList.class).putExtra("audit", auditMaster).putExtra("userAuditMaster", result).putExtra("user", user));
    }

    /**
     * Per-audit copies, all answers empty and nothing saved: the audit's categories (with their
     * direct children) and category column mappings; its topics with their topic field maps and
     * their old-style questions (question-topic map, question once per audit, question field
     * maps); the field master; its new-style questions with their column values and formula
     * mappings; and, when the audit has the warranty category (8), the warranty topics and
     * questions with one empty answer per question and one score row on each of the
     * Const.warranty_Question_Count pages.
     */
    void copyAuditMasters(String uamId, String auditeeId) {
        // These three values are read once, so every row copied for this audit shares the same
        // audit id, recording user and timestamp.
        String auditId = auditMaster.getAuditId();
        String userId = recordUser.getUserID();
        String now = DateTimeUtil.getCurrentDate();

        // Holds the copied row of category "8", if there is one. Its weightage later sets the
        // warranty page scores. If several categories carried "8", the last one copied would be
        // used.
        V2_User_Audit_Category_Map warrantyCategory = null;
        for (V2_New_Category_Master master : V2_New_Category_MasterDB.getAllAuditCategoryMap(db, auditId)) {
            V2_User_Audit_Category_Map category = new V2_User_Audit_Category_Map();
            category.setUser_audit_id(uamId);
            category.setAuditee_id(auditeeId);
            category.setBuid(recordUser.getBuID());
            category.setCategory_id(master.getCategory_id());
            category.setCategory_name(master.getName());
            category.setDependent_category_ids(master.getDependent_category_ids());
            category.setStatus(master.getStatus());
            category.setWeightage(master.getWeightage());
            category.setIs_static(master.getIs_static());
            category.setParent_category_id(master.getParent_category_id());
            category.setOrder_by(master.getOrder_by());
            category.setCalculate_score_weightage(master.getCalculate_score_weightage());
            // Each copied category starts unsubmitted with a weighted score of "0", whatever the
            // master holds.
            category.setIsSubmit("N");
            category.setWeighted_score("0");
            V2_User_Audit_Category_MapDB.addUserAuditAuditCategoryMap(category, db);
            if ("8".equals(master.getCategory_id())) {
                warrantyCategory = category;
            }
        }

        // Category column mappings are copied as they are, tagged only with the new audit id.
        for (V2_New_Category_Column_Mapping master : V2_New_Category_Column_MappingDB.getAllCategoryColumnMap(db, auditId)) {
            V2_User_Audit_Category_Column_Mapping mapping = new V2_User_Audit_Category_Column_Mapping();
            mapping.setUser_audit_id(uamId);
            mapping.setCategory_id(master.getCategory_id());
            mapping.setField_name(master.getField_name());
            mapping.setRef_table_col_name(master.getRef_table_col_name());
            mapping.setField_type(master.getField_type());
            mapping.setStatus(master.getStatus());
            V2_User_Audit_Category_Column_MappingDB.addCategory_Column_Mapping(mapping, db);
        }

        // For each topic, the topic row is added before its questions are copied, and
        // copyTopicQuestions is passed that topic's id.
        for (V2_New_Topic_Master master : V2_New_Topic_MasterDB.getAllTopicMaster(db, auditId)) {
            V2_User_Audit_Topic_Master topic = new V2_User_Audit_Topic_Master();
            topic.setUser_audit_id(uamId);
            topic.setTopic_id(master.getTopic_id());
            topic.setTopic_name(master.getTopic_name());
            topic.setCategory_id(master.getCategory_id());
            topic.setStatus(master.getStatus());
            topic.setIs_static(master.getIs_static());
            topic.setOrder_by(master.getOrder_by());
            // Unlike the new-style questions below, topics keep the master's created and updated
            // users and dates instead of the current user and time.
            topic.setCreated_by(master.getCreated_by());
            topic.setUpdated_by(master.getUpdated_by());
            topic.setCreated_date(master.getCreated_date());
            topic.setUpdated_date(master.getUpdated_date());
            V2_User_Audit_Topic_MasterDB.addUserAuditTopicMaster(topic, db);
            // The topic id is parsed as an int for the lookup queries. A non-numeric id throws
            // NumberFormatException after the earlier rows have already been added.
            copyTopicQuestions(uamId, Integer.parseInt(master.getTopic_id()), userId, now);
        }

        // The field master is read without an audit id, so every field row is copied into each
        // audit.
        for (V2_New_Field_Master master : V2_New_Field_MasterDB.getAllFieldMaster(db)) {
            V2_User_Audit_Field_Master field = new V2_User_Audit_Field_Master();
            field.setUser_audit_id(uamId);
            field.setField_id(master.getField_id());
            field.setField_label(master.getField_label());
            field.setField_name(master.getField_name());
            field.setField_type(master.getField_type());
            field.setStatus(master.getStatus());
            field.setCreated_by(master.getCreated_by());
            field.setUpdated_by(master.getUpdated_by());
            field.setCreated_date(master.getCreated_date());
            field.setUpdated_date(master.getUpdated_date());
            V2_User_Audit_Field_MasterDB.addUserAuditFieldMaster(field, db);
        }

        for (V2_New_New_Question_Master master : V2_New_New_Question_MasterDB.getAllNewQuestionMaster(db, auditId)) {
            V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();
            question.setUser_audit_id(uamId);
            question.setQuestion_id(master.getQuestion_id());
            question.setQuestion_desc(master.getQuestion_desc());
            question.setCategory_id(master.getCategory_id());
            question.setTopic_id(master.getTopic_id());
            question.setQuestion_score_formula(master.getQuestion_score_formula());
            question.setRequired_dependant(master.getRequired_dependant());
            question.setRequired_value(master.getRequired_value());
            question.setAchieved_score_formula(master.getAchieved_score_formula());
            question.setMax_score(master.getMax_score());
            // Required falls back to an empty string when the master's required value is null,
            // while setRequired_value above keeps the raw value.
            question.setRequired(master.getRequired_value() == null ? "" : master.getRequired_value());
            // Answer-side columns start empty: available and number trained are blank, achieved
            // score is "0" and the row is marked unsaved.
            question.setAvailable("");
            question.setAchieved_score("0");
            question.setNo_of_trained("");
            question.setRemark("");
            question.setIsSaved("N");
            question.setQuestion_type(master.getQuestion_type());
            question.setStatus(master.getStatus());
            question.setOrder_by(master.getOrder_by());
            question.setQues_group_seq(master.getQues_group_seq());
            question.setNo_of_trained_compulsory(master.getNo_of_trained_compulsory());
            // New-style questions are stamped with the recording user and the current time, not
            // with the master's audit metadata.
            question.setCreated_by(userId);
            question.setCreated_date(now);
            question.setUpdated_by(userId);
            question.setUpdated_date(now);
            V2_User_Audit_New_Question_MasterDB.addUserAuditNewQuestionMaster(question, db);

            // The question id is parsed once and used for both child lookups. A non-numeric id
            // stops the copy with NumberFormatException.
            int questionId = Integer.parseInt(master.getQuestion_id());
            for (V2_New_Question_Column_Value value : V2_New_Question_Column_ValueDB.getAllQuestionColumnValue(db, questionId)) {
                V2_User_Audit_Question_Column_Value copy = new V2_User_Audit_Question_Column_Value();
                copy.setUser_audit_id(uamId);
                copy.setQuestion_id(value.getQuestion_id());
                copy.setNorms(value.getNorms());
                copy.setExperience(value.getExperience());
                copy.setQualification(value.getQualification());
                copy.setPart_no(value.getPart_no());
                copy.setApp_model(value.getApp_model());
                copy.setSpecification(value.getSpecification());
                V2_User_Audit_Question_Column_ValueDB.addUserAuditQuestionColumnValue(copy, db);
            }
            // Formula mappings are looked up by the question and by its category, so a mapping
            // stored under another category is not copied for this question.
            for (V2_New_Question_Formula_Mapping formula : V2_New_Question_Formula_MappingDB.getAllQuestionFormulaMap(db, questionId, Integer.parseInt(master.getCategory_id()))) {
                V2_User_Audit_Question_Formula_Mapping copy = new V2_User_Audit_Question_Formula_Mapping();
                copy.setUser_audit_id(uamId);
                copy.setQuestion_id(formula.getQuestion_id());
                copy.setCategory_id(formula.getCategory_id());
                copy.setDep_column(formula.getDep_column());
                copy.setFormula(formula.getFormula());
                copy.setDependent_category_id(formula.getDependent_category_id());
                copy.setDependent_question_id(formula.getDependent_question_id());
                copy.setFormula_dependent(formula.getFormula_dependent());
                V2_User_Audit_Question_Formula_MappingDB.addUserAuditQuestionFormulaMappingDB(copy, db);
            }
        }

        // Warranty rows are copied only when the loop above found category "8".
        if (warrantyCategory != null) {
            copyWarranty(uamId, warrantyCategory, userId, now);
        }
    }

    /**
     * Copies, for one topic, its field maps with empty values and, for each question-topic mapping
     * row, an empty answer row, the question master (once per audit) and the question field maps.
     * Every answer-side column starts as an empty string.
     */
    void copyTopicQuestions(String uamId, int topicId, String userId, String now) {
        for (V2_New_Topic_Field_Map master : V2_New_Topic_Field_MapDB.getAllTopicFieldMap(db, topicId)) {
            V2_User_Audit_Topic_Field_Map field = new V2_User_Audit_Topic_Field_Map();
            field.setUser_audit_id(uamId);
            field.setTopic_id(master.getTopic_id());
            field.setField_id(master.getField_id());
            field.setIs_mendatory(master.getIs_mandatory());
            field.setField_value("");
            V2_User_Audit_Topic_Field_MapDB.addUserAuditTopicFieldMap(field, db);
        }
        for (V2_New_Question_Topic_Map map : V2_New_Question_Topic_MapDB.getAllQuestionTopicMap(db, topicId)) {
            V2_New_User_Audit_Question_Topic_Map answer = new V2_New_User_Audit_Question_Topic_Map();
            answer.setUser_audit_id(uamId);
            answer.setQid(map.getQid());
            answer.setTopic_id(map.getTopic_id());
            answer.setBuid(map.getBuid());
            answer.setIs_delete(map.getIs_delete());
            answer.setWeightage(map.getWeightage());
            answer.setAnswer("");
            answer.setAudited_score("");
            answer.setIs_verified("");
            answer.setVerified_score("");
            answer.setAttachment("");
            answer.setRemark("");
            answer.setDealer_remark("");
            answer.setTarget_date("");
            answer.setCreated_by(userId);
            answer.setCreated_date(now);
            answer.setUpdated_by(userId);
            answer.setUpdated_date(now);
            // One answer row is written per mapping row, so a question mapped to two topics gets
            // two answer rows, one under each topic.
            V2_New_User_Audit_Question_Topic_MapDB.addUserAuditQuestionMap(answer, db);

            // A question mapped to several topics is copied once per audit.
            if (V2_User_Audit_Old_Question_MasterDB.checkQuestionIDExists(map.getQid(), uamId, db) == 0) {
                // The check above looks at rows already inserted for this uamId in the same copy,
                // so the second topic that maps a question finds it and skips the copy.
                for (V2_New_Old_Question_Master master : V2_New_Old_Question_MasterDB.getAllOldQouestionMaster(db, map.getQid())) {
                    V2_User_audit_Old_Question_Master question = new V2_User_audit_Old_Question_Master();
                    question.setUser_audit_id(uamId);
                    question.setBuid(master.getBuid());
                    question.setQid(master.getQid());
                    question.setQtype(master.getQtype());
                    question.setWeightage(master.getWeightage());
                    question.setOrder_by(master.getOrder_by());
                    question.setQ_desc(master.getQ_desc());
                    question.setCat_id(master.getCat_id());
                    question.setTopic_id(master.getTopic_id());
                    question.setStatus(master.getStatus());
                    question.setIs_delete(master.getIs_delete());
                    question.setIs_applicable(master.getIs_applicable());
                    question.setHas_image(master.getHas_image());
                    question.setImage_mand(master.getImage_mand());
                    question.setImage_mand_in_case_yes(master.getImage_mand_in_case_yes());
                    question.setImage_mand_in_case_no(master.getImage_mand_in_case_no());
                    question.setHas_comment(master.getHas_comment());
                    question.setComment_mand(master.getComment_mand());
                    question.setComment_mand_in_case_yes(master.getComment_mand_in_case_yes());
                    question.setComment_mand_in_case_no(master.getComment_mand_in_case_no());
                    question.setHas_target_date(master.getHas_target_date());
                    question.setHas_adherence(master.getHas_adherence());
                    question.setCreated_by(master.getCreated_by());
                    question.setUpdated_by(master.getUpdated_by());
                    question.setCreated_date(master.getCreated_date());
                    question.setUpdated_date(master.getUpdated_date());
                    V2_User_Audit_Old_Question_MasterDB.addUserAuditOldQuestionMaster(question, db);
                }
            }
            // Field maps are copied once per mapping row and not once per question, so a question
            // under two topics gets two sets.
            for (V2_New_Question_Field_Map master : V2_New_Question_Field_MapDB.getAllQuestionFieldMap(db, Integer.parseInt(map.getQid()))) {
                V2_User_Audit_Question_Field_Map field = new V2_User_Audit_Question_Field_Map();
                field.setUser_audit_id(uamId);
                field.setQuestion_id(master.getQuestion_id());
                // The topic id comes from the mapping row and not from the field master, which
                // ties each set of field maps to the topic being copied.
                field.setTopic_id(map.getTopic_id());
                field.setField_id(master.getField_id());
                field.setIs_mandatory(master.getIs_mandatory());
                field.setField_value("");
                V2_User_Audit_Question_Field_MapDB.addUserAuditQuestionFieldMap(field, db);
            }
        }
    }

    /**
     * Each warranty page scores up to the warranty category's weightage divided among the pages,
     * so the pages' scores add up to the category's weighted score.
     */
    void copyWarranty(String uamId, V2_User_Audit_Category_Map warrantyCategory, String userId, String now) {
        // Copies warranty topics and questions that are read without an audit or category filter,
        // so every audit holding category "8" gets all of them.
        for (V2_New_Warranty_Topic_Master master : V2_New_Warranty_Topic_MasterDB.getAllQuestionWarrantyTopicMaster(db)) {
            V2_User_Audit_Warranty_Topic_Master topic = new V2_User_Audit_Warranty_Topic_Master();
            topic.setUser_audit_id(uamId);
            topic.setWarr_topic_id(master.getWarr_topic_id());
            topic.setWarr_topic_name(master.getWarr_topic_name());
            topic.setStatus(master.getStatus());
            topic.setCreated_by(master.getCreated_by());
            topic.setCreated_date(master.getCreated_date());
            topic.setUpdated_by(master.getUpdated_by());
            topic.setUpdated_date(master.getUpdated_date());
            V2_User_Audit_Warranty_Topic_MasterDB.addUserAuditWarrantyTopicMaster(topic, db);
        }
        // The question list is kept because it is used twice: once for the question copies, and
        // again for each page's answer rows.
        ArrayList<V2_New_Warranty_Question_Master> questions = V2_New_Warranty_Question_MasterDB.getAllWarrantyQuestion(db);
        for (V2_New_Warranty_Question_Master master : questions) {
            V2_User_Audit_Warranty_Question_Master question = new V2_User_Audit_Warranty_Question_Master();
            question.setUser_audit_id(uamId);
            question.setWarr_question_id(master.getWarr_question_id());
            question.setWarr_topic_id(master.getWarr_topic_id());
            question.setWarr_question_desc(master.getWarr_question_desc());
            question.setAnswer_type(master.getAnswer_type());
            question.setCreated_by(master.getCreated_by());
            question.setCreated_date(master.getCreated_date());
            question.setUpdated_by(master.getUpdated_by());
            question.setUpdated_date(master.getUpdated_date());
            V2_User_Audit_Warranty_Question_MasterDB.addWarrantyQuestionMaster(question, db);
        }
        // A null or empty weightage counts as 0, so every page then scores "0". A non-numeric
        // weightage throws NumberFormatException.
        double weightage = warrantyCategory.getWeightage() == null || warrantyCategory.getWeightage().isEmpty() ? 0 : Double.parseDouble(warrantyCategory.getWeightage());
        // Math.round gives a whole number, so the string has no decimals. For example, weightage
        // 20 over 4 pages gives "5", and weightage 10 over 3 pages gives 3.33, which rounds to
        // "3".
        String pageMaxScore = String.valueOf(Math.round(weightage / Const.warranty_Question_Count));
        // Pages are numbered from 1, and that number is stored as srno on both the answer rows and
        // the page's score row, which links them.
        for (int page = 1; page <= Const.warranty_Question_Count; page++) {
            // Each page gets one empty answer per warranty question, so 3 pages and 5 questions
            // make 15 answer rows.
            for (V2_New_Warranty_Question_Master master : questions) {
                V2_User_Audit_Warranty_Que_Ans_Master answer = new V2_User_Audit_Warranty_Que_Ans_Master();
                answer.setUser_audit_id(uamId);
                answer.setSrno(String.valueOf(page));
                answer.setWarr_topic_id(master.getWarr_topic_id());
                answer.setWarr_question_id(master.getWarr_question_id());
                answer.setAns("");
                answer.setCreated_by(userId);
                answer.setCreated_date(now);
                answer.setUpdated_by(userId);
                answer.setUpdated_date(now);
                V2_User_Audit_Warranty_Que_Ans_MasterDB.addWarrantyQueAnsMaster(answer, db);
            }
            // One score row per page holds the page's maximum score, an empty achieved score and
            // an unsaved flag.
            V2_User_Audit_Warranty_Row_Data row = new V2_User_Audit_Warranty_Row_Data();
            row.setUser_audit_id(uamId);
            row.setSrno(String.valueOf(page));
            row.setMax_score(pageMaxScore);
            row.setAchieved_score("");
            row.setIs_saved("N");
            V2_User_Audit_Warranty_Row_DataDB.addWarrantyRowData(row, db);
        }
    }
}
