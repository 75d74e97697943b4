package com.zentedex.service;

import org.robolectric.RuntimeEnvironment;

import com.zentedex.service.database.DBHelper;

/**
 * The app's DBHelper singleton on a fresh database: Robolectric gives every test a new empty data
 * directory but keeps static fields, so the instance of an earlier test is dropped first.
 */
public final class TestDb {
    private TestDb() {
    }

    public static DBHelper fresh() {
        if (DBHelper.sInstance != null) DBHelper.sInstance.close();
        DBHelper.sInstance = null;
        return DBHelper.getInstance(RuntimeEnvironment.getApplication());
    }
}
