/*
 * Each test builds a server reply in JSON, parses it with JsonParserUtil into model rows, stores
 * them through the table helpers, and reads them back through the app's own queries. Parsing,
 * storing and reading are therefore checked together. The cross-audit test also shows that parsing
 * depends on what is already stored, since the stored status window decides whether access rows
 * are kept. Every test starts from the database that TestDb.fresh returns in setUp.
 */
package com.zentedex.service.utlis;

import com.zentedex.service.TestDb;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_User_Access_Temporary_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Field_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_Field_MapDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_User_Access_Temporary_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Field_Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The master sync's store step, beyond what the screen tests read from the seed (Fixtures.syncedAuditor stores
 * every master as the sync does; MasterSyncTest counts each table's rows after a real sync): a synced field
 * keeps its id for the topic fields, and cross-audit access holds only inside the open window.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterSyncStoreTest {
    /**
     * These are the created/updated by and date fields that every reply row carries, spliced into
     * the JSON written below.
     */
    private static final String AUD = "'created_by':'1','updated_by':'1','created_date':'2024-01-01','updated_date':'2024-01-02'";
    private DBHelper db;

    @Before
    public void setUp() {
        db = TestDb.fresh();
    }

    /**
     * Wraps the rows in {"result":[...]} and turns every single quote into a double quote. That
     * lets the JSON here be written with single quotes, but no value may contain an apostrophe.
     */
    private static JSONObject reply(String... rows) throws Exception {
        return new JSONObject(("{'result':[" + String.join(",", rows) + "]}").replace('\'', '"'));
    }

    /**
     * Builds one audit master row with auditor_role 3; the tests vary its id, buid, status,
     * updater and dates.
     */
    private static String audit(String id, String buid, String status, String updatedBy, String created, String updated) {
        return "{'id':'" + id + "','title':'Audit " + id + "','auditor_role':'3','auditee_role':'4','reviewer_role':'1','allow_auditee_respond':'N',"
                + "'buid':'" + buid + "','status':'" + status + "','created_by':'1','updated_by':'" + updatedBy + "',"
                + "'created_date':'" + created + "','updated_date':'" + updated + "'}";
    }

    @Test
    public void syncedFieldMasterKeepsItsFieldIdSoTopicFieldsFindIt() throws Exception {
        // The parsed field must keep field_id 9 from the reply, and adding it must return a
        // positive row id.
        ArrayList<V2_New_Field_Master> fields = JsonParserUtil.parseV2NewFieldMap(reply(
                "{'field_id':'9','field_label':'Vehicle no','field_name':'vehicle_no','field_type':'text','status':'ACTIVE'," + AUD + "}"));
        assertEquals("9", fields.get(0).getField_id());
        assertTrue(V2_New_Field_MasterDB.addField_Master(fields.get(0), db) > 0);

        // Maps field 9 to topic 11 of user audit 5. The label and type read back below exist only
        // on the field master row, so they arrive only if the lookup finds field 9 by that id.
        V2_User_Audit_Topic_Field_Map map = new V2_User_Audit_Topic_Field_Map();
        map.setUser_audit_id("5");
        map.setTopic_id("11");
        map.setField_id("9");
        map.setIs_mendatory("Y");
        map.setField_value("");
        assertTrue(V2_User_Audit_Topic_Field_MapDB.addUserAuditTopicFieldMap(map, db) > 0);

        ArrayList<DynamicField> shown = V2_User_Audit_Topic_Field_MapDB.getFieldsByTopic(db, "5", "11");
        assertEquals(1, shown.size());
        assertEquals("Vehicle no", shown.get(0).getFieldLabel());
        assertEquals("text", shown.get(0).getFieldType());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void crossAuditAccessKeepsOnlyDealersMappedInsideTheOpenWindow() throws Exception {
        // The window runs from today-3 to today+7, because the second add counts from the already
        // shifted date (-3 + 10 = +7), so today lies inside it.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -3);
        String past = f.format(c.getTime());
        c.add(Calendar.DATE, 10);
        String future = f.format(c.getTime());
        // The open window is stored first because the access parse below is given db and its
        // result depends on this row.
        for (com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master m : JsonParserUtil.parseV2CrossAuditStatusMaster(reply(
                "{'id':'1','status':'Y','start_date':'" + past + "','end_date':'" + future + "','is_mail_send':'N','mail_send_date':''," + AUD + "}")))
            assertTrue(V2_Cross_Audit_Status_MasterDB.addCrossAuditStatusMaster(m, db) > 0);
        assertEquals(future, V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db).getEnd_date());

        // The dealer template has four %s slots (id, code after D, username after d, first name
        // after Dealer), and the access template has two of its own (id, user_id) ahead of them.
        // Six arguments fill one row, for example access 1 for user 21 with dealer 501 named
        // "Dealer 501".
        String dealer = "'dealer_details':{'id':'%s','code':'D%s','username':'d%s','first_name':'Dealer %s','middle_name':'','last_name':'',"
                + "'email':'d@x.in','role_id':'4','entity_id':'2','mobile':'99','address1':'Main Rd','address2':'','longitude':'77.1','latitude':'28.6',"
                + "'state_id':'1','city_id':'2','pincode':'110001','phone':'','status':'ACTIVE'," + AUD + ",'city_name':'Delhi','region_name':'North'}";
        String access = "{'id':'%s','user_id':'%s','reporting_to':'3','start_date':'2024-04-01','end_date':'2025-03-31','financial_year':'2024-25',"
                + "'audit_type':'cross','is_mail_send':'N','mail_send_date':'','status':'Y','dealer_type':'temp_dealer'," + AUD + "," + dealer + "}";
        // The parser returns a map with the access rows under "TempororyMap" and the dealers under
        // "TemporaryMapUserMasterList", spelt exactly as those keys are used.
        HashMap<String, Object> parsed = JsonParserUtil.parseV2CrossAuditUserAccessTemporaryMap(
                reply(String.format(access, "1", "21", "501", "501", "501", "501")), db);
        ArrayList<V2_Cross_Audit_User_Access_Temporary_Map> accessList = (ArrayList<V2_Cross_Audit_User_Access_Temporary_Map>) parsed.get("TempororyMap");
        ArrayList<Temporary_Map_Users_Master> dealers = (ArrayList<Temporary_Map_Users_Master>) parsed.get("TemporaryMapUserMasterList");
        assertEquals(1, accessList.size());
        assertTrue(V2_Cross_Audit_User_Access_Temporary_MapDB.addCrossAuditUserAccessTemporaryMap(accessList.get(0), db) > 0);
        assertTrue(Temporary_Map_User_MasterDB.addTemporaryMapUser(dealers.get(0), db) > 0);

        // The access row is looked up by user 21 and the dealer by id 501.
        assertEquals("2024-25", V2_Cross_Audit_User_Access_Temporary_MapDB.getIsCrossAuditAvailable(db, "21").getFinancial_year());
        Temporary_Map_Users_Master stored = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db, "501");
        assertEquals("Dealer 501", stored.getFirst_name());
        assertEquals("77.1", stored.getLongtitude());
        // The stored dealer's temp_map_status is the access row's status "Y", not the dealer's
        // ACTIVE. Its dealer_type appears only in the access row, so both values are carried over
        // from the access row.
        assertEquals("Y", stored.getTemp_map_status());
        assertEquals("temp_dealer", stored.getDealer_type());

        // Once the cross-audit window has closed, the reply's mappings are dropped.
        V2_Cross_Audit_Status_MasterDB.truncateCrossAuditStatusMaster(db);
        // After the truncate, only this row exists, and its window ran from 2020-01-01 to today-3,
        // so it has closed. Parsing a new row set (access 2, user 22, dealer 502) then keeps no
        // access row.
        for (com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master m : JsonParserUtil.parseV2CrossAuditStatusMaster(reply(
                "{'id':'1','status':'Y','start_date':'2020-01-01','end_date':'" + past + "','is_mail_send':'N','mail_send_date':''," + AUD + "}")))
            V2_Cross_Audit_Status_MasterDB.addCrossAuditStatusMaster(m, db);
        parsed = JsonParserUtil.parseV2CrossAuditUserAccessTemporaryMap(reply(String.format(access, "2", "22", "502", "502", "502", "502")), db);
        assertEquals(0, ((ArrayList<?>) parsed.get("TempororyMap")).size());
    }

    @Test
    public void syncedAuditKeepsItsUpdaterAndServerDatesForTheNextSync() throws Exception {
        // updated_by 7 differs from created_by 1, so reading back 7 shows that the updater is
        // stored in its own column.
        for (AuditMaster a : JsonParserUtil.parseAuditMaster(reply(audit("1", "1", "ACTIVE", "7", "2024-01-10 10:00:00", "2024-02-01 09:00:00"))))
            assertTrue(AuditMasterDB.addAudit(a, db) > 0);

        assertEquals("7", AuditMasterDB.getAuditList(db, "3", "1").get(0).getServerUpdatedBy());
        // The next sync asks the server for what changed after these two dates.
        assertEquals("2024-01-10 10:00:00", AuditMasterDB.getMaxAuditDate(db));
        // With one stored audit, both maxima are that audit's own created and updated dates.
        assertEquals("2024-02-01 09:00:00", AuditMasterDB.getMaxUpdatedAuditDate(db));
    }

    @Test
    public void auditorListsOnlyActiveAuditsOfOwnBusinessUnit() throws Exception {
        // Audit 1 is active in buid 1, audit 2 is inactive in buid 1, and audit 3 is active in
        // buid 2. getAuditList is called with the rows' auditor_role 3 and buid 1, and only audit
        // 1 is both active and in that buid.
        String d = "2024-01-10 10:00:00";
        for (AuditMaster a : JsonParserUtil.parseAuditMaster(reply(audit("1", "1", "ACTIVE", "1", d, d),
                audit("2", "1", "INACTIVE", "1", d, d), audit("3", "2", "ACTIVE", "1", d, d))))
            assertTrue(AuditMasterDB.addAudit(a, db) > 0);

        List<AuditMaster> listed = AuditMasterDB.getAuditList(db, "3", "1");
        assertEquals(1, listed.size());
        assertEquals("1", listed.get(0).getAuditServerID());
    }

}
