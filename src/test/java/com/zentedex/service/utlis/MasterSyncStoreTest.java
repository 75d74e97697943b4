package com.zentedex.service.utlis;

import com.zentedex.service.TestDb;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Audit_Config_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_User_Access_Temporary_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_Column_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Field_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Warranty_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_Field_MapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_User_Access_Temporary_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Column_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Topic_Master;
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
 * The master sync's store step: each server reply parsed by JsonParserUtil into its model, written
 * by its DB helper and read back by the helper methods the audit screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterSyncStoreTest {
    private static final String AUD = "'created_by':'1','updated_by':'1','created_date':'2024-01-01','updated_date':'2024-01-02'";
    private DBHelper db;

    @Before
    public void setUp() {
        db = TestDb.fresh();
    }

    private static JSONObject reply(String... rows) throws Exception {
        return new JSONObject(("{'result':[" + String.join(",", rows) + "]}").replace('\'', '"'));
    }

    @Test
    public void auditStructureMastersAreStoredAndReadPerAudit() throws Exception {
        for (V2_New_Audit_Category_Map m : JsonParserUtil.parseV2NewAuditCategoryMap(reply(
                "{'id':'1','audit_id':'7','category_id':'3','status':'Y'}")))
            assertTrue(V2_New_Audit_Category_MapDB.addAuditCategoryMap(m, db) > 0);
        for (V2_New_Category_Master m : JsonParserUtil.parseV2NewCategoryMaster(reply(
                "{'category_id':'3','dependent_category_ids':'','weightage':'40','name':'Manpower','parent_category_id':'0','status':'ACTIVE','is_static':'Y','order_by':'1','calculate_score_weightage':'Y'," + AUD + "}",
                "{'category_id':'31','dependent_category_ids':'3','weightage':'10','name':'Technicians','parent_category_id':'3','status':'ACTIVE','is_static':'N','order_by':'2','calculate_score_weightage':'N'," + AUD + "}",
                "{'category_id':'5','dependent_category_ids':'','weightage':'20','name':'Other audit','parent_category_id':'0','status':'ACTIVE','is_static':'N','order_by':'3','calculate_score_weightage':'Y'," + AUD + "}")))
            assertTrue(V2_New_Category_MasterDB.addCategoryMaster(m, db) > 0);
        for (V2_New_Topic_Master m : JsonParserUtil.parseV2NewTopicMaster(reply(
                "{'topic_id':'11','topic_name':'Bay technicians','category_id':'31','status':'ACTIVE','is_static':'N','order_by':'1'," + AUD + "}")))
            assertTrue(V2_New_Topic_MasterDB.addTopicMaster(m, db) > 0);
        for (V2_New_New_Question_Master m : JsonParserUtil.parseV2NewNewQuestionMaster(reply(
                "{'question_id':'101','question_desc':'Trained technicians','category_id':'31','topic_id':'11','question_score_formula':'','required_dependant':'N','required_value':'#no_of_bays#*2','achieved_score_formula':'self@available*2','max_score':'10','question_type':'number','status':'ACTIVE','order_by':'1','ques_group_seq':'1','no_of_trained_compulsory':'Y'," + AUD + "}")))
            assertTrue(V2_New_New_Question_MasterDB.addNewQuestionMaster(m, db) > 0);
        for (V2_New_Category_Column_Mapping m : JsonParserUtil.parseV2NewCategoryColumnMapping(reply(
                "{'id':'4','category_id':'3','field_name':'norms','display_name':'Norms','ref_table_col_name':'norms','field_type':'text','status':'ACTIVE'}")))
            assertTrue(V2_New_Category_Column_MappingDB.addCategory_Column_Mapping(m, db) > 0);

        List<V2_New_Category_Master> categories = V2_New_Category_MasterDB.getAllAuditCategoryMap(db, "7");
        assertEquals(2, categories.size());
        assertEquals("Manpower", categories.get(0).getName());
        assertEquals("40", categories.get(0).getWeightage());
        assertEquals("3", categories.get(1).getParent_category_id());
        assertEquals("N", categories.get(1).getCalculate_score_weightage());

        List<V2_New_Topic_Master> topics = V2_New_Topic_MasterDB.getAllTopicMaster(db, "7");
        assertEquals(1, topics.size());
        assertEquals("Bay technicians", topics.get(0).getTopic_name());

        List<V2_New_New_Question_Master> questions = V2_New_New_Question_MasterDB.getAllNewQuestionMaster(db, "7");
        assertEquals(1, questions.size());
        V2_New_New_Question_Master q = questions.get(0);
        assertEquals("101", q.getQuestion_id());
        assertEquals("self@available*2", q.getAchieved_score_formula());
        assertEquals("#no_of_bays#*2", q.getRequired_value());
        assertEquals("Y", q.getNo_of_trained_compulsory());

        List<V2_New_Category_Column_Mapping> columns = V2_New_Category_Column_MappingDB.getAllCategoryColumnMap(db, "7");
        assertEquals(1, columns.size());
        assertEquals("Norms", columns.get(0).getDisplay_name());
        assertEquals("norms", columns.get(0).getRef_table_col_name());
    }

    @Test
    public void syncedFieldMasterKeepsItsFieldIdSoTopicFieldsFindIt() throws Exception {
        ArrayList<V2_New_Field_Master> fields = JsonParserUtil.parseV2NewFieldMap(reply(
                "{'field_id':'9','field_label':'Vehicle no','field_name':'vehicle_no','field_type':'text','status':'ACTIVE'," + AUD + "}"));
        assertEquals("9", fields.get(0).getField_id());
        assertTrue(V2_New_Field_MasterDB.addField_Master(fields.get(0), db) > 0);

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
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -3);
        String past = f.format(c.getTime());
        c.add(Calendar.DATE, 10);
        String future = f.format(c.getTime());
        for (com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master m : JsonParserUtil.parseV2CrossAuditStatusMaster(reply(
                "{'id':'1','status':'Y','start_date':'" + past + "','end_date':'" + future + "','is_mail_send':'N','mail_send_date':''," + AUD + "}")))
            assertTrue(V2_Cross_Audit_Status_MasterDB.addCrossAuditStatusMaster(m, db) > 0);
        assertEquals(future, V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db).getEnd_date());

        String dealer = "'dealer_details':{'id':'%s','code':'D%s','username':'d%s','first_name':'Dealer %s','middle_name':'','last_name':'',"
                + "'email':'d@x.in','role_id':'4','entity_id':'2','mobile':'99','address1':'Main Rd','address2':'','longitude':'77.1','latitude':'28.6',"
                + "'state_id':'1','city_id':'2','pincode':'110001','phone':'','status':'ACTIVE'," + AUD + ",'city_name':'Delhi','region_name':'North'}";
        String access = "{'id':'%s','user_id':'%s','reporting_to':'3','start_date':'2024-04-01','end_date':'2025-03-31','financial_year':'2024-25',"
                + "'audit_type':'cross','is_mail_send':'N','mail_send_date':'','status':'Y','dealer_type':'temp_dealer'," + AUD + "," + dealer + "}";
        HashMap<String, Object> parsed = JsonParserUtil.parseV2CrossAuditUserAccessTemporaryMap(
                reply(String.format(access, "1", "21", "501", "501", "501", "501")), db);
        ArrayList<V2_Cross_Audit_User_Access_Temporary_Map> accessList = (ArrayList<V2_Cross_Audit_User_Access_Temporary_Map>) parsed.get("TempororyMap");
        ArrayList<Temporary_Map_Users_Master> dealers = (ArrayList<Temporary_Map_Users_Master>) parsed.get("TemporaryMapUserMasterList");
        assertEquals(1, accessList.size());
        assertTrue(V2_Cross_Audit_User_Access_Temporary_MapDB.addCrossAuditUserAccessTemporaryMap(accessList.get(0), db) > 0);
        assertTrue(Temporary_Map_User_MasterDB.addTemporaryMapUser(dealers.get(0), db) > 0);

        assertEquals("2024-25", V2_Cross_Audit_User_Access_Temporary_MapDB.getIsCrossAuditAvailable(db, "21").getFinancial_year());
        Temporary_Map_Users_Master stored = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db, "501");
        assertEquals("Dealer 501", stored.getFirst_name());
        assertEquals("77.1", stored.getLongtitude());
        assertEquals("Y", stored.getTemp_map_status());
        assertEquals("temp_dealer", stored.getDealer_type());

        // Once the cross-audit window has closed, the reply's mappings are dropped.
        V2_Cross_Audit_Status_MasterDB.truncateCrossAuditStatusMaster(db);
        for (com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master m : JsonParserUtil.parseV2CrossAuditStatusMaster(reply(
                "{'id':'1','status':'Y','start_date':'2020-01-01','end_date':'" + past + "','is_mail_send':'N','mail_send_date':''," + AUD + "}")))
            V2_Cross_Audit_Status_MasterDB.addCrossAuditStatusMaster(m, db);
        parsed = JsonParserUtil.parseV2CrossAuditUserAccessTemporaryMap(reply(String.format(access, "2", "22", "502", "502", "502", "502")), db);
        assertEquals(0, ((ArrayList<?>) parsed.get("TempororyMap")).size());
    }

    @Test
    public void usersConfigAndWarrantyTopicsAreStoredAndRead() throws Exception {
        for (UserMaster u : JsonParserUtil.parseUserMaster(reply(
                "{'id':'501','code':'D501','username':'d501','first_name':'Dealer','middle_name':'','last_name':'One','email':'d@x.in','role_id':'4','entity_id':'2',"
                        + "'mobile':'99','address1':'Main Rd','address2':'Sector 5','longitude':'77.1','latitude':'28.6','state_id':'1','city_id':'2','pincode':'110001',"
                        + "'phone':'011','status':'ACTIVE'," + AUD + ",'city_name':'Delhi','region_name':'North'}")))
            assertTrue(UserMasterDB.addUser(u, db) > 0);
        UserMaster dealer = UserMasterDB.getUserByAuditeeID(db, "501");
        assertEquals("D501", dealer.getCode());
        assertEquals("Sector 5", dealer.getAddress2());
        assertEquals("4", dealer.getRoleID());

        for (com.zentedex.service.modal.v2_new_service.V2_Audit_Config_Master m : JsonParserUtil.parseV2AuditConfigMaster(reply(
                "{'id':'1','alias':'NEW_DSS_DEVIATION_PERCENTAGE','value':'60','status':'ACTIVE','created_by':'1','created_date':'2024-01-01'}")))
            assertTrue(V2_Audit_Config_MasterDB.addAuditConfigMaster(m, db) > 0);
        assertEquals("60", V2_Audit_Config_MasterDB.getPercentageValue(db).getValue());

        for (V2_New_Warranty_Topic_Master m : JsonParserUtil.parseV2NewWarrantyTopicMaster(reply(
                "{'warr_topic_id':'2','warr_topic_name':'Parts Return','status':'ACTIVE'," + AUD + "}")))
            assertTrue(V2_New_Warranty_Topic_MasterDB.addWarrantyTopicMaster(m, db) > 0);
        assertEquals("Parts Return", V2_New_Warranty_Topic_MasterDB.getAllQuestionWarrantyTopicMaster(db).get(0).getWarr_topic_name());

        assertEquals("d501", JsonParserUtil.parseSAMLLoginResponse(
                "{\"msg\":\"ok\",\"status\":\"1\",\"flag\":\"Y\",\"username\":\"d501\",\"password\":\"p\",\"buid\":\"2\"}").getUsername());
    }
}
