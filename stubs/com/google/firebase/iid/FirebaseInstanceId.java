// Stand-in for Firebase Instance ID (firebase-iid: not served without AndroidX, and the token comes
// from Google's servers). The token is null until one is set, as on a device that has not yet
// registered.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    /** What the registration would deliver; for the host. */
    public void setToken(String token) {
        this.token = token;
    }
}
