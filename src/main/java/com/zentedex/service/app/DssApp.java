package com.zentedex.service.app;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application: holds the analytics instance the screens log events to.
 */
public class DssApp extends Application {
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }
}
