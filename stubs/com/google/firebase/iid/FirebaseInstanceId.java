// Stand-in for Firebase Instance ID (firebase-iid: not served without AndroidX, and the token comes
// from Google's servers). There is no token, as on a device that has not yet registered.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
