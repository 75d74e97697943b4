package com.zentedex.service;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.zentedex.service.database.DBHelper;

/**
 * The app's DBHelper singleton on a fresh database: Robolectric gives every test a new empty data
 * directory but keeps static fields, so the instance of an earlier test is dropped first. The app's
 * AsyncTasks then run at once on the calling thread (their results still arrive through the main
 * looper), which keeps the tests deterministic.
 */
public final class TestDb {
    private TestDb() {
    }

    public static DBHelper fresh() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (DBHelper.sInstance != null) DBHelper.sInstance.close();
        DBHelper.sInstance = null;
        return DBHelper.getInstance(RuntimeEnvironment.getApplication());
    }
}
