/*
 * Registers for location updates from each enabled provider as soon as it is built, seeding the
 * position with that provider's last known fix. Later fixes arrive through onLocationChanged and
 * replace the stored location. The getters read that single field, and stopUsingGPS unregisters
 * the listener.
 */
package com.zentedex.service.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Follows the device's position through LocationManager (GPS and network providers). canGetLocation tells
 * whether a provider is on; getLatitude/getLongitude give the latest fix, 0 before there is one. stopUsingGPS ends the
 * updates; the screen that made the tracker calls it when it is destroyed.
 */
public class GPSTracker implements LocationListener {

    /**
     * At least 60,000 ms (one minute) and 10 metres must pass between updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final LocationManager locationManager;
    private boolean canGetLocation;
    /**
     * Holds whichever provider reported last, with no check of accuracy or age.
     */
    private Location location;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Creating a tracker starts updates at once; requestLocationUpdates without a Looper
        // argument uses the calling thread's Looper, so it must be built on a thread that has one.
        getLocation();
    }

    private void getLocation() {
        if (locationManager == null) {
            return;
        }
        // Network is asked first, so when both providers have a last known fix the GPS one
        // overwrites it.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            // The flag is set before the request, so it reads true even if the request then throws
            // for lack of permission.
            canGetLocation = true;
            try {
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    location = last;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        // A latitude of 0 cannot be told apart from a real fix on the equator.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
