package com.zentedex.service.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sync state of the master data: whether the audit half and the dealer half have been synced, when
 * the last sync ran, and whether the server has pushed an update (MyFirebaseMessagingService).
 */
public class SyncMasterPreference {
    private static final String PREF_NAME = "dss_sync";
    private static final String AUDIT_SYNC = "audit_sync";
    private static final String DEALER_SYNC = "dealer_sync";
    private static final String SYNC_TIME = "sync_time";
    private static final String UPDATE_STATUS = "update_status";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveAuditSyncState(Context context, boolean synced) {
        prefs(context).edit().putBoolean(AUDIT_SYNC, synced).commit();
    }

    public static boolean getIsAuditSync(Context context) {
        return prefs(context).getBoolean(AUDIT_SYNC, false);
    }

    public static void saveDealerSyncState(Context context, boolean synced) {
        prefs(context).edit().putBoolean(DEALER_SYNC, synced).commit();
    }

    public static boolean getIsDealerSync(Context context) {
        return prefs(context).getBoolean(DEALER_SYNC, false);
    }

    public static void saveSyncTimeStamp(Context context, String time) {
        prefs(context).edit().putString(SYNC_TIME, time).commit();
    }

    /** The last sync time, "" before the first sync. */
    public static String getSyncTimeStamp(Context context) {
        return prefs(context).getString(SYNC_TIME, "");
    }

    public static void saveUpdateStatus(Context context, boolean update) {
        prefs(context).edit().putBoolean(UPDATE_STATUS, update).commit();
    }

    public static boolean getUpdateStatus(Context context) {
        return prefs(context).getBoolean(UPDATE_STATUS, false);
    }
}
