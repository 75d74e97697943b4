package com.zentedex.service.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * The device's messaging token, sent with the login so that the server can push updates. The last
 * token Firebase gave is kept, so it is still sent while Firebase has none at hand.
 */
public class FirebasePreference {
    private static final String PREF_NAME = "dss_firebase";
    private static final String TOKEN_ID = "token_id";

    public static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null)
            prefs.edit().putString(TOKEN_ID, token).commit();
        return prefs.getString(TOKEN_ID, "");
    }
}
