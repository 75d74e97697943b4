/*
 * Checks where SplashScreenActivity sends the user after its delay. With no user or role it opens
 * the login-type choice, while either sync flag is false it opens sync, and once both flags are
 * true it opens a dashboard chosen by role. route builds the splash and advances the main looper
 * 2.9 s to prove nothing starts early. It then advances 0.2 s more, returns the started intent and
 * records in the one-element array whether the splash finished. Further tests cover back pressed
 * during the delay and a rooted build that is refused outright.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zentedex.service.Fixtures;
import com.zentedex.service.activities.v2audit.newauditsystem.SelectLoginTypeActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2DashboardActivity;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Starts the splash, lets its 3 s pass and returns the activity it opened. */
    private Intent route(boolean[] finished) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The two idle steps bracket the 3 s delay: at 2900 ms nothing has been started, and at
        // 3100 ms the route has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Whether the splash finished is passed out through finished[0], since the method already
        // returns the intent; callers read it after the call.
        finished[0] = splash.isFinishing();
        return shadowOf(splash).getNextStartedActivity();
    }

    private void storeUser(String role, boolean auditSync, boolean dealerSync) {
        // Signs in user "5" with the given role, then sets both sync flags.
        Fixtures.signIn("5", role);
        SyncMasterPreference.saveAuditSyncState(ctx, auditSync);
        SyncMasterPreference.saveDealerSyncState(ctx, dealerSync);
    }

    @Test
    public void withoutUserOrRoleOpensLoginType() {
        boolean[] finished = new boolean[1];
        assertEquals(SelectLoginTypeActivity.class.getName(), route(finished).getComponent().getClassName());
        // A stored user with an empty role routes the same way as no user at all.
        storeUser("", true, true);
        assertEquals(SelectLoginTypeActivity.class.getName(), route(finished).getComponent().getClassName());
        assertTrue(finished[0]);
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Back is pressed 1 s into the delay and the activity is torn down; idling past the 3 s
        // mark must then start nothing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void userNotSyncedOpensSync() {
        boolean[] finished = new boolean[1];
        storeUser("3", true, false);
        assertEquals(SyncActivityFinal.class.getName(), route(finished).getComponent().getClassName());
        // Either flag being false is enough to route to sync: first audits synced but dealers not,
        // then the reverse.
        storeUser("3", false, true);
        assertEquals(SyncActivityFinal.class.getName(), route(finished).getComponent().getClassName());
        assertTrue(finished[0]);
    }

    @Test
    public void syncedUserOpensDashboardByRole() {
        boolean[] finished = new boolean[1];
        storeUser("1", true, true);
        // Role 1 opens the regional manager's ASM list and role 2 opens the v2 dashboard.
        assertEquals(ASMListActivity.class.getName(), route(finished).getComponent().getClassName());
        assertTrue(finished[0]);
        storeUser("2", true, true);
        assertEquals(V2DashboardActivity.class.getName(), route(finished).getComponent().getClassName());
    }

    @Test
    public void aRootedDeviceIsRefused() {
        ShadowBuild.setTags("release-keys,test-keys"); // RootUtil: test keys mean a rooted build
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The refusal is immediate: the message shows and the splash is already finishing before
        // the delay, and nothing starts after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.shows(splash, "Can not open app on rooted device!!!"));
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
