/*
 * Round-trips the models that screens pass in Intents through a real Parcel and checks that each
 * field survives. The models are a dealer UserMaster, and a list of two audit questions, one fully
 * set and one with only a description. The last is an older question topic map that carries a
 * nested field master list. acrossScreens writes the Intent and reads a copy back. Each assertion
 * names a field that would come back empty or default if a model's Parcelable code skipped it.
 */
package com.zentedex.service.modal;

import android.content.Intent;
import android.os.Parcel;

import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The models screens hand to each other in Intents, through a Parcel as Android sends them (Robolectric hands a
 * started screen the same objects, so the screen tests do not see a field the parcel loses).
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    /** Sends the Intent through a Parcel, as starting another screen does. */
    private static Intent acrossScreens(Intent intent) {
        // Parcel.obtain takes a parcel from a shared pool, which is why recycle() hands it back
        // once the copy has been read.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Rewinds to the start of the written data; reading from the current position, which is
        // the end of the write, would find nothing.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // Bundle extras are unparcelled lazily on first read, so this class loader is the one used
        // to find the model classes when getParcelableExtra runs below.
        copy.setExtrasClassLoader(ModelParcelTest.class.getClassLoader());
        return copy;
    }

    @Test
    public void dealerAndQuestionsKeepTheirValuesAcrossScreens() {
        UserMaster dealer = new UserMaster();
        dealer.setServerID("501");
        dealer.setFirst_name("Dealer");
        dealer.setCode("D501");
        dealer.setLongtitude("77.1");
        dealer.setRegion_name("North");

        V2_User_Audit_New_Question_Master added = new V2_User_Audit_New_Question_Master();
        added.setQuestion_desc("Trained technicians");
        added.setRemark("Short of two");
        added.setAchieved_score("4");
        added.setIsAdded(true);
        added.setResponsibilty("Works manager");
        added.setTarget_date("2024-06-30");
        // Only its description is set, so its isAdded must come back false; this checks that an
        // unset flag survives the round trip as false.
        V2_User_Audit_New_Question_Master other = new V2_User_Audit_New_Question_Master();
        other.setQuestion_desc("Special tools");

        V2_New_Field_Master field = new V2_New_Field_Master();
        field.setField_id("9");
        field.setField_label("Vehicle no");
        V2_New_User_Audit_Question_Topic_Map oldQuestion = new V2_New_User_Audit_Question_Topic_Map();
        oldQuestion.setQid("12");
        // The field master list sits inside a Parcelable that itself sits inside the Intent; the
        // field_label check below covers this nested round trip.
        oldQuestion.setFieldMaster(new ArrayList<>(Collections.singletonList(field)));

        Intent sent = new Intent().putExtra("userMaster", dealer)
                .putParcelableArrayListExtra("questions", new ArrayList<>(Arrays.asList(added, other)))
                .putExtra("question", oldQuestion);
        Intent got = acrossScreens(sent);

        UserMaster d = got.getParcelableExtra("userMaster");
        assertEquals("501", d.getServerID());
        assertEquals("D501", d.getCode());
        assertEquals("77.1", d.getLongtitude());
        assertEquals("North", d.getRegion_name());

        ArrayList<V2_User_Audit_New_Question_Master> qs = got.getParcelableArrayListExtra("questions");
        assertEquals(2, qs.size());
        // Index 0 is the fully set question and index 1 the bare one, so these checks also confirm
        // that the list keeps its order.
        assertTrue(qs.get(0).getIsAdded());
        assertEquals("Works manager", qs.get(0).getResponsibilty());
        assertEquals("2024-06-30", qs.get(0).getTarget_date());
        assertEquals("Short of two", qs.get(0).getRemark());
        assertEquals("4", qs.get(0).getAchieved_score());
        assertFalse(qs.get(1).getIsAdded());
        assertEquals("Special tools", qs.get(1).getQuestion_desc());

        V2_New_User_Audit_Question_Topic_Map q = got.getParcelableExtra("question");
        assertEquals("Vehicle no", q.getFieldMaster().get(0).getField_label());
        assertEquals("12", q.getQid());
    }
}
