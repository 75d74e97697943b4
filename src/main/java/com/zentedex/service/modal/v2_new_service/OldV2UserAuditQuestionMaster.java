package com.zentedex.service.modal.v2_new_service;

/**
 * One service-process question of a past audit (element of "v2_user_audit_question_master" in
 * V2UserAuditServiceProcessChecklistMasterData). No screen reads its values, so it maps no keys.
 */
public class OldV2UserAuditQuestionMaster {
}
