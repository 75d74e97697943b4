package com.zentedex.service.utlis;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The read-only gate of a live audit, as the question adapters apply it: a completed audit is
 * locked; an open cross audit stays editable only while the cross-audit window and the auditee's
 * temporary mapping window are both open (status "Y", today inside, ends included); an open audit
 * is locked once today is past its completion date.
 */
public class AuditLock {

    public static boolean isLocked(DBHelper db, String userAuditId, String auditeeServerId, String isCrossAudit) {
        String flag = V2UserAuditMasterDB.getAuditCompleteFlag(db, userAuditId);
        if ("Y".equals(isCrossAudit) && "N".equalsIgnoreCase(flag)) {
            Temporary_Map_Users_Master mapping = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db, auditeeServerId);
            if (!crossAuditWindowOpen(db) || !"Y".equals(mapping.getTemp_map_status())
                    || !isTodayWithin(mapping.getStart_date(), mapping.getEnd_date())) {
                flag = "Y";
            }
        }
        return "Y".equalsIgnoreCase(FieldDisabled.compareComplitionDate(userAuditId, flag, db));
    }

    /**
     * True while the cross-audit status is "Y" and today lies in its window.
     */
    public static boolean crossAuditWindowOpen(DBHelper db) {
        V2_Cross_Audit_Status_Master status = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        return "Y".equals(status.getStatus()) && isTodayWithin(status.getStart_date(), status.getEnd_date());
    }

    /**
     * Dates as yyyy-MM-dd; a date that does not parse leaves today outside.
     */
    static boolean isTodayWithin(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date today = sdf.parse(sdf.format(new Date()));
            return !today.before(sdf.parse(start)) && !today.after(sdf.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
