package com.zentedex.service.location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GPSTrackerTest {

    private static Location fix(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void knownFixThenUpdatesAndNoProviderMeansNoLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 19.07, 72.87));

        GPSTracker gps = new GPSTracker(app);
        assertTrue(gps.canGetLocation());
        assertEquals(19.07, gps.getLatitude(), 1e-9);
        assertEquals(72.87, gps.getLongitude(), 1e-9);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, 28.61, 77.21));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(28.61, gps.getLatitude(), 1e-9);

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        GPSTracker off = new GPSTracker(app);
        assertFalse(off.canGetLocation());
        assertEquals(0, off.getLatitude(), 0);
    }
}
