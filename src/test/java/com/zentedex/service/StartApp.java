/*
 * Launches the app the way a launcher would under Robolectric, follows the first activity that the
 * launched one starts, prints the visible text of the resulting screen and renders it to a PNG.
 * start() can first store a signed-in, synced user from the dss.role system property, because
 * where the launched activity routes can depend on those preferences. The private start(Intent)
 * builds the named activity and advances the main looper so that delayed hand-offs fire. print
 * walks the view tree depth first.
 */
package com.zentedex.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity of the manifest, then the screen it
 * routes to after the splash, printed and saved as target/start-screen.png. Not a test (surefire's
 * default includes skip it); run it with the README's start command. -Ddss.role=R first stores a
 * synced user of role R, as after a login and a sync.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String role = System.getProperty("dss.role");
        // An unset or empty dss.role skips the seeding entirely, so nothing is stored before the
        // launch.
        if (role != null && !role.isEmpty()) {
            RecordUser user = new RecordUser();
            user.setUserID("1");
            user.setBuID("1");
            user.setRoleID(role);
            UserPreference.saveUserPrefs(ctx, user, "user");
            SyncMasterPreference.saveAuditSyncState(ctx, true);
            SyncMasterPreference.saveDealerSyncState(ctx, true);
        }
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity activity = start(launch);
        // Only one hop is followed. If the launched activity starts nothing within the idle time,
        // the launched activity itself is printed and saved.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null)
            activity = start(next);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root, "  ");
        // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp-xhdpi
        // qualifiers set, and createBitmap throws on a zero width or height. NATIVE graphics mode
        // is what makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist there or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        // asSubclass makes a component that is not an Activity fail here with ClassCastException
        // rather than later inside Robolectric.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Four seconds of simulated time on the paused main looper lets delayed posts, such as a
        // splash delay, run before the caller asks for the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return activity;
    }

    private static void print(View view, String indent) {
        // A hidden or gone view prunes its whole subtree, so text inside an invisible container is
        // never printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the output is a flat list of texts in child order
            // rather than an indented tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
