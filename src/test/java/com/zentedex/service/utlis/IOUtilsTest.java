package com.zentedex.service.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IOUtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void numbersAndAdherence() {
        assertEquals("40", IOUtils.formatNum(40.0));
        assertEquals("2.5", IOUtils.formatNum(2.5));
        assertEquals("75", IOUtils.getAdherence("45", "60"));
        assertEquals("33.33", IOUtils.getAdherence("1", "3"));
        assertEquals("0", IOUtils.getAdherence("", "10"));
        assertEquals("0", IOUtils.getAdherence(null, "10"));
        assertEquals("0", IOUtils.getAdherence("5", "0"));
    }

    @Test
    public void internetFollowsTheActiveNetwork() {
        assertTrue(IOUtils.isInternetPresent(ctx));
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(IOUtils.isInternetPresent(ctx));
    }

    @Test
    public void loadingDialogShowsOnceAndStopsIdempotently() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IOUtils.startLoadingPleaseWait(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        IOUtils.startLoading(activity, "Syncing ...");
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        IOUtils.stopLoading();
        IOUtils.stopLoading();
        assertFalse(second.isShowing());
    }

    @Test
    public void foldersLogsAndFileEncoding() throws Exception {
        File root = new File(Const.ROOT_DIRECTORY);
        assertTrue(IOUtils.createDirIfNotExists("DSS/Images"));
        assertTrue(new File(root, "DSS/Images").isDirectory());

        IOUtils.writeLogs("LOGIN REQUEST JSON {}");
        File[] logs = new File(root, "DSS/Logs").listFiles();
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains("LOGIN REQUEST JSON {}"));

        File img = new File(root, "DSS/Images/a.jpg");
        Files.write(img.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("aGVsbG8=", IOUtils.encodeFileToBase64Binary(img));
    }

    @Test
    public void rootedOnlyWithTestKeysOrSu() {
        assertFalse(RootUtil.isDeviceRooted());
        String tags = Build.TAGS;
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys,test-keys");
        try {
            assertTrue(RootUtil.isDeviceRooted());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
        }
    }
}
