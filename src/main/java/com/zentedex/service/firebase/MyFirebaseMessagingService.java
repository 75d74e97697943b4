/*
 * Turns an incoming push message into a system notification. onMessageReceived reads the "message"
 * entry of the data payload and passes it to sendNotification, but only when a user record with a
 * non-empty user ID is stored. sendNotification picks which audit list screen a tap opens from the
 * stored audit version, sets the update flag in SyncMasterPreference, then builds and posts the
 * notification.
 */
package com.zentedex.service.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zentedex.service.R;
import com.zentedex.service.activities.AuditListActivity;
import com.zentedex.service.activities.v2audit.V2AuditListActivity;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCM Service";
    private NotificationManager mNotificationManager;
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A null message is dropped before getData is called on it.
        if (message == null)
            return;

        Log.e("data", message.getData().toString());
        try {
            Map<String, String> mapData = message.getData();
            // The data map becomes a JSONObject, so getString throws when "message" is absent. The
            // catch below then ends handling, and no notification is posted.
            JSONObject json = new JSONObject(mapData);
            Log.e("JSON_OBJECT", json.toString());
            String msg = json.getString("message");
            RecordUser userRecord = UserPreference.getUserRecord(MyFirebaseMessagingService.this);
            // Only a logged-in user is notified: with no stored record, or an empty user ID, the
            // message is ignored.
            if (userRecord != null && !TextUtils.isEmpty(userRecord.getUserID())) {
                sendNotification(msg);
            }
        }
        catch (Exception e) {

        }

    }
    private void sendNotification(String msg) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent;
        // Only the exact string "v2" routes the tap to V2AuditListActivity. A null or any other
        // version opens AuditListActivity.
        if(AuditPreference.getAuditVersion(getApplicationContext())!=null &&"v2".equals(AuditPreference.getAuditVersion(getApplicationContext()))){
         contentIntent = PendingIntent.getActivity(this, 0,
                 new Intent(this, V2AuditListActivity.class), 0);
        }else{
            contentIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, AuditListActivity.class), 0);
        }

        // The update flag is saved on every call, before the notification is built, whether or not
        // the user ever taps it.
        SyncMasterPreference.saveUpdateStatus(MyFirebaseMessagingService.this,true);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.app_logo)
                        .setContentTitle(msg)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText("Dealers Sales Audit"))
                        .setAutoCancel(true)
                        .setColor(getResources().getColor(R.color.white))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentText(msg);

        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        mBuilder.setVibrate(new long[]{1000, 1000});
        mBuilder.setContentIntent(contentIntent);

        // Every notification uses ID 1, so a new message replaces the one already shown instead of
        // stacking.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }

}
