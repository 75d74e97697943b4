package com.zentedex.service.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The audit version the user works with ("v1" or "v2") and the current audit's id.
 */
public class AuditPreference {
    private static final String PREF_NAME = "dss_audit";
    private static final String AUDIT_VERSION = "audit_version";
    private static final String AUDIT_ID = "audit_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveAuditVersion(Context context, String version) {
        prefs(context).edit().putString(AUDIT_VERSION, version).commit();
    }

    /** The stored version, or null before the first login. */
    public static String getAuditVersion(Context context) {
        return prefs(context).getString(AUDIT_VERSION, null);
    }

    public static void saveAuditID(Context context, String auditID) {
        prefs(context).edit().putString(AUDIT_ID, auditID).commit();
    }

    /** The current audit's id, "" when none is set. */
    public static String getAuditID(Context context) {
        return prefs(context).getString(AUDIT_ID, "");
    }
}
