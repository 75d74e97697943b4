/*
 * Stores every RecordUser field under its own key in the private dss_user preferences file.
 * saveUserPrefs writes them all in one edit, getUserRecord rebuilds a record from them, and
 * updateOTP rewrites otp alone.
 */
package com.zentedex.service.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in user in SharedPreferences. No stored user means nobody has logged in.
 */
public class UserPreference {
    private static final String PREF_NAME = "dss_user";
    private static final String USER_ID = "user_id";
    private static final String FNAME = "fname";
    private static final String LNAME = "lname";
    private static final String BU_ID = "bu_id";
    private static final String ROLE_ID = "role_id";
    private static final String REPORTING_TO = "reporting_to";
    private static final String STATUS = "status";
    private static final String USERNAME = "username";
    private static final String OTP = "otp";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored username comes from the parameter, not from user.username. A null string value
     * removes its key rather than storing null, so a user with a null userID reads back as nobody
     * logged in.
     */
    public static void saveUserPrefs(Context context, RecordUser user, String username) {
        prefs(context).edit()
                .putString(USER_ID, user.userID)
                .putString(FNAME, user.fname)
                .putString(LNAME, user.lname)
                .putString(BU_ID, user.buID)
                .putString(ROLE_ID, user.roleID)
                .putString(REPORTING_TO, user.reportingTo)
                .putString(STATUS, user.status)
                .putString(USERNAME, username)
                .putInt(OTP, user.otp)
                .commit();
    }

    /** The stored user, or null when nobody has logged in. */
    public static RecordUser getUserRecord(Context context) {
        SharedPreferences p = prefs(context);
        // The USER_ID key alone decides whether a user exists; any other key that is missing reads
        // as null, or 0 for otp.
        if (!p.contains(USER_ID))
            return null;
        RecordUser user = new RecordUser();
        user.userID = p.getString(USER_ID, null);
        user.fname = p.getString(FNAME, null);
        user.lname = p.getString(LNAME, null);
        user.buID = p.getString(BU_ID, null);
        user.roleID = p.getString(ROLE_ID, null);
        user.reportingTo = p.getString(REPORTING_TO, null);
        user.status = p.getString(STATUS, null);
        user.username = p.getString(USERNAME, null);
        user.otp = p.getInt(OTP, 0);
        return user;
    }

    /**
     * Only the otp key changes; the rest of the stored user stays as last saved.
     */
    public static void updateOTP(Context context, int otp) {
        prefs(context).edit().putInt(OTP, otp).commit();
    }
}
