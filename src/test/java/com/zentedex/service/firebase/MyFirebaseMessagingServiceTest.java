/*
 * Robolectric tests of how MyFirebaseMessagingService reacts to a data message, which `deliver`
 * hands over by starting the service with the message's pair as an Intent extra. When a user is
 * signed in and the message has a "message" key, the service sets the sync-master update flag. It
 * also posts a notification under NOTIFICATION_ID, titled with the message, whose tap opens the
 * audit list for the saved audit version. Without a signed-in user, or without that key, nothing
 * is posted.
 */
package com.zentedex.service.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zentedex.service.Fixtures;
import com.zentedex.service.activities.AuditListActivity;
import com.zentedex.service.activities.v2audit.V2AuditListActivity;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.SyncMasterPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * The service, the preferences and the notification manager all use this application context,
     * so the tests read exactly what the service wrote.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Delivers a data message as the host does: starts the service with the message's pairs. */
    private void deliver(String key, String value) {
        Intent intent = new Intent(ctx, MyFirebaseMessagingService.class).putExtra(key, value);
        // create() runs before startCommand, as the host creates a service before handing it a
        // command; flags are 0 and the start id is 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private NotificationManager notifications() {
        return (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageForSignedInUserSetsUpdateFlagAndNotifiesWithAuditList() {
        Fixtures.signIn("17", "3");
        AuditPreference.saveAuditVersion(ctx, "v2");
        deliver("message", "New audit masters available");

        assertTrue(SyncMasterPreference.getUpdateStatus(ctx));
        // The second delivery below is read back under the same NOTIFICATION_ID, so its
        // notification takes this one's place rather than adding a second one.
        Notification n = shadowOf(notifications()).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
        assertEquals("New audit masters available", shadowOf(n).getContentTitle().toString());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(V2AuditListActivity.class.getName(), opens.getComponent().getClassName());

        // Only the saved audit version changes between the two deliveries: "v2" leads to
        // V2AuditListActivity and "v1" to AuditListActivity.
        AuditPreference.saveAuditVersion(ctx, "v1");
        deliver("message", "Sync again");
        n = shadowOf(notifications()).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
        assertEquals(AuditListActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void nothingWithoutUserOrWithoutMessageKey() {
        // No Fixtures.signIn has run in this test yet, so the message arrives with no user; the
        // update flag must stay false as well as nothing being posted.
        deliver("message", "New audit masters available");
        assertEquals(0, shadowOf(notifications()).size());
        assertFalse(SyncMasterPreference.getUpdateStatus(ctx));

        Fixtures.signIn("17", "3");
        // A user is signed in now, but the pair has no "message" key, so the service must still
        // post nothing.
        deliver("title", "no message key");
        assertEquals(0, shadowOf(notifications()).size());
    }
}
