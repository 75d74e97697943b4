/*
 * Checks the three sign-in routes under Robolectric: the login-type screen with its permission
 * request and spinner, the username/password LoginActivity, and the SAMLWebviewLogin page whose
 * JavaScript bridge hands back a response. setUp fetches the application and a fresh DBHelper from
 * TestDb. Tests that reach the network start StandIn.server() first, then poll with
 * StandIn.idleUntil until the stored user record or an on-screen message appears. A sign-in counts
 * as successful when UserPreference holds the user, the sync screen has been started and the
 * sign-in screen is finishing.
 */
package com.zentedex.service.activities;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.TestDb;
import com.zentedex.service.activities.v2audit.newauditsystem.SAMLWebviewLogin;
import com.zentedex.service.activities.v2audit.newauditsystem.SelectLoginTypeActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: the login-type choice, the dealer login and the employee (SAML) sign-in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Application app;
    /**
     * A fresh database for each test, read after login to count the model-master rows that the
     * login stored.
     */
    private DBHelper db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = TestDb.fresh();
    }

    @Test
    public void loginTypeScreenAsksPermissionsAndOpensTheChosenLogin() {
        SelectLoginTypeActivity screen = Robolectric.buildActivity(SelectLoginTypeActivity.class).setup().get();
        // The screen requests permissions as it is created, and the last request must include
        // camera, fine location and phone state.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)));

        screen.findViewById(R.id.btnSubmit).performClick();
        // Submitting before a login type is chosen only shows a toast.
        assertEquals(screen.getString(R.string.please_select_login_type), ShadowToast.getTextOfLatestToast());

        Spinner type = screen.findViewById(R.id.loginTypeSpinner);
        // Spinner position 1 leads to the dealer LoginActivity and position 2 to the SAML web
        // view; idling delivers the selection callback before the click.
        type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSubmit).performClick();
        Screen.started(screen, LoginActivity.class);
        type.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSubmit).performClick();
        Screen.started(screen, SAMLWebviewLogin.class);

        // refused for good: the dialog's only button opens the app's settings
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered PERMISSION_DENIED under request code 1001, which
        // makes the screen show its settings dialog.
        screen.onRequestPermissionsResult(1001, asked, denied);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /**
     * Builds a new LoginActivity, fills both fields and taps login; callers must idle the looper
     * or wait with idleUntil before checking the result.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.email)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
        return screen;
    }

    @Test
    public void loginAsksForBothFieldsAndTheNetworkFirst() {
        LoginActivity screen = login("", "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.shows(screen, "Username cannot be blank"));
        // Cancels the AppMsg messages still queued for the first screen before a second
        // LoginActivity is built.
        AppMsg.cancelAll(screen);
        screen = login("auditor1", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.shows(screen, "Password cannot be blank"));

        // With no active network, even valid credentials stop at the connectivity message, and no
        // user record is stored.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen = login("auditor1", "Audit@123");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.shows(screen, "Please check the internet connectivity !!!"));
        assertNull(UserPreference.getUserRecord(app));
    }

    @Test
    public void goodLoginStoresTheUserAndOpensTheSync() throws Exception {
        StandIn.server();
        LoginActivity screen = login("auditor1", "Audit@123");
        // idleUntil keeps idling until the server's reply has been handled and the user record
        // saved.
        StandIn.idleUntil(() -> UserPreference.getUserRecord(app) != null);

        Screen.started(screen, SyncActivityFinal.class);
        // The login screen finishes itself after starting the sync, so it is not left on the back
        // stack.
        assertTrue(screen.isFinishing());
        RecordUser user = UserPreference.getUserRecord(app);
        assertEquals("101", user.getUserID());
        assertEquals("3", user.getRoleID());
        assertEquals("1", user.getBuID());
        assertEquals(0, user.getOtp());
        assertEquals("v2", AuditPreference.getAuditVersion(app));
        // Besides storing the user, a good login creates the Images and Database folders under
        // Const.ROOT_DIRECTORY and stores five model-master rows.
        assertTrue(new File(Const.ROOT_DIRECTORY, "DSS/Images").isDirectory());
        assertTrue(new File(Const.ROOT_DIRECTORY, "DSS/Database").isDirectory());
        assertEquals(5, ModelMasterDB.getModelMasterCount(db));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        StandIn.server();
        LoginActivity screen = login("auditor1", "Audit@999");
        // A refused password leaves the screen open with the server's message and stores no user.
        StandIn.idleUntil(() -> Screen.shows(screen, "Invalid username or password"));

        assertNull(UserPreference.getUserRecord(app));
        assertFalse(screen.isFinishing());
    }

    /** The SAML screen, with its page finished and the page's GetResponse(data) called with the given JSON. */
    private SAMLWebviewLogin samlPageAnswers(String json) {
        SAMLWebviewLogin screen = Robolectric.buildActivity(SAMLWebviewLogin.class).setup().get();
        WebView web = screen.findViewById(R.id.samlWebview);
        assertEquals("https://www.portal.example/dss/mobilepage/webview", shadowOf(web).getLastLoadedUrl());
        // Finishing the page by hand makes the client evaluate script that calls
        // Mobile.Display(data); the test then calls the registered Mobile interface itself, so the
        // JSON reaches the screen as if the page had sent it.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("Mobile.Display(data)"));
        ((SAMLWebviewLogin.WebviewInterface) shadowOf(web).getJavascriptInterface("Mobile")).Display(json);
        return screen;
    }

    @Test
    public void samlSignInLogsInThroughDoLogin() throws Exception {
        StandIn.server();
        // A response that the server accepts ends the same way as a password login: user 101 is
        // stored and the sync screen opens.
        SAMLWebviewLogin screen = samlPageAnswers("{\"msg\":\"ok\",\"SAMLResponse\":\"SAML-ASSERTION-AUDITOR1\"}");
        StandIn.idleUntil(() -> UserPreference.getUserRecord(app) != null);

        assertEquals("101", UserPreference.getUserRecord(app).getUserID());
        Screen.started(screen, SyncActivityFinal.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedSamlSignInShowsTheMessageAndCloses() throws Exception {
        StandIn.server();
        SAMLWebviewLogin screen = samlPageAnswers("{\"msg\":\"ok\",\"SAMLResponse\":\"FORGED\"}");
        // A response that the server rejects shows the server's message, and at first the screen
        // stays open.
        StandIn.idleUntil(() -> Screen.shows(screen, "Sign-in not accepted"));
        assertFalse(screen.isFinishing());

        // After two more seconds of looper time the screen has finished itself, still without
        // storing a user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertNull(UserPreference.getUserRecord(app));
    }
}
