/*
 * Holds one string field with a plain getter and setter and no parcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

public class V2UserEquipmentQuestionMaster {

    String EquipmentDesc;

    public String getEquipmentDesc() {
        return EquipmentDesc;
    }

    public void setEquipmentDesc(String equipmentDesc) {
        EquipmentDesc = equipmentDesc;
    }
}
