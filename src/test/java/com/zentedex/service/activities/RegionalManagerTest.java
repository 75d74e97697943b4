/*
 * Drives the regional-manager screens under Robolectric. setUp stores a synced auditor, signs in
 * user 100 with role 1 and starts StandIn.server(). Each test then builds a screen, reads its
 * RecyclerView rows and follows the intent that a tapped row or button starts. The first test
 * filters the reporting-ASM list by search text and checks that the chosen ASM's ID travels in the
 * "asm" extra. The second starts the past-audit list for ASM 101 directly and walks from it into
 * the map and category screens.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.location.AsmAuditMapLocation;
import com.zentedex.service.testing.Screen;
import com.google.android.gms.maps.model.Marker;
import com.zentedex.service.online.activites.PreviousAuditCategoryList;
import com.zentedex.service.online.activites.PreviousRMAuditListActivity;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.testing.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.zentedex.service.testing.Screen.open;
import static com.zentedex.service.testing.Screen.rowView;
import static com.zentedex.service.testing.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The regional manager (role "1"): the ASMs reporting to rm1 (101 auditor1 Asha, 102 auditor2
 * Vikram) from getAsmList, the search on them, and an ASM's past audits from getAsmAudit (101 did audit 8001).
 */
@RunWith(RobolectricTestRunner.class)
public class RegionalManagerTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.syncedAuditor();
        // Role "1" is the role that the splash routes to ASMListActivity, as
        // SplashScreenActivityTest checks.
        Fixtures.signIn("100", "1");
        StandIn.server();
    }

    @After
    public void tearDown() {
        // dss.server is a JVM-wide system property, so clearing it here keeps this class's setting
        // out of later tests run in the same JVM.
        System.clearProperty("dss.server");
    }

    /**
     * Reads the text of the view with the given id in the row at position; the cast fails if that
     * id is not a TextView.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) rowView(list, position, id)).getText().toString();
    }

    @Test
    public void theAsmListIsSearchedByNameAndARowOpensThatAsmsAudits() throws Exception {
        Activity asms = Robolectric.buildActivity(ASMListActivity.class).setup().get(); // the splash's route for role 1
        RecyclerView list = rows(asms);
        // Both reporting ASMs are listed before any filter, and each row shows the name followed
        // by the user name in parentheses.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Asha(auditor1)", rowText(list, 0, R.id.txtName));

        ((EditText) asms.findViewById(R.id.search)).setText("vik");
        // Idling the main looper lets any posted filter work finish before the item count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Vikram(auditor2)", rowText(list, 0, R.id.txtName));
        // After filtering, position 0 holds the second ASM, so the tap must send ID 102 rather
        // than 101: the extra follows the filtered list, not the original order.
        Fixtures.tapRow(list, 0);
        Intent audits = shadowOf(asms).getNextStartedActivity();
        assertEquals(PreviousRMAuditListActivity.class.getName(), audits.getComponent().getClassName());
        assertEquals("102", ((RecordASM) audits.getParcelableExtra("asm")).getID());

        open(audits);
        // ASM 102 has no past audits, so the screen ends on the "Audit Not Found" dialog;
        // idleUntil keeps idling until that text is the latest dialog's.
        StandIn.idleUntil(() -> "Audit Not Found".equals(Fixtures.latestDialogText()));
    }

    @Test
    public void anAsmsAuditsOpenIntoThePastAuditScreens() throws Exception {
        // The ASM record is built by hand with only its ID set, and that is enough for the list to
        // load ASM 101's audit.
        RecordASM asha = new RecordASM();
        asha.setID("101");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PreviousRMAuditListActivity.class).putExtra("asm", asha);
        Activity audits = Robolectric.buildActivity(PreviousRMAuditListActivity.class, in).setup().get();
        RecyclerView list = rows(audits);
        assertEquals("Sunrise Motors (DLR201)", rowText(list, 0, R.id.lblDealerName));
        rowView(list, 0, R.id.btnViewLocation).performClick();
        // The location button starts AsmAuditMapLocation, and its first marker carries the dealer
        // name and the coordinates where the audit was taken, compared to within 1e-9 degrees.
        Marker taken = Screen.shownMap(Screen.next(audits, AsmAuditMapLocation.class)).getMarkers().get(0);
        assertEquals("Sunrise Motors", taken.getTitle());
        assertEquals(18.5204, taken.getPosition().latitude, 1e-9); // where audit 8001 was taken
        assertEquals(73.8567, taken.getPosition().longitude, 1e-9);
        rowView(list, 0, R.id.btnViewAudit).performClick();
        // The view-audit button opens the category list for that audit, which has three
        // categories.
        Activity categories = open(shadowOf(audits).getNextStartedActivity());
        assertEquals(PreviousAuditCategoryList.class, categories.getClass());
        assertEquals(3, rows(categories).getAdapter().getItemCount());

        // The same intent, with its "asm" extra, also drives AuditListOnlineActivity, whose first
        // row shows the audit's name.
        Activity online = Robolectric.buildActivity(AuditListOnlineActivity.class, in).setup().get();
        assertEquals("Dealer Service Audit", rowText(rows(online), 0, R.id.txtName));
    }
}
