/*
 * Starts a dotted progress animation and calls IOUtils.exportDB. On a rooted device it shows an
 * alert and closes the task's activities; otherwise it waits SPLASH_TIME_OUT and then routes the
 * user. There is no user record or the role is empty: go to login. The audit or dealer sync flag
 * is not set: go to the sync screen. Otherwise go to a dashboard chosen by role. onDestroy drops
 * the pending route, so leaving early stops the navigation.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.SelectLoginTypeActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2DashboardActivity;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.RootUtil;
import com.trncic.library.DottedProgressBar;

public class SplashScreenActivity extends AppCompatActivity {

    // Splash screen timer
    private static int SPLASH_TIME_OUT = 3000;
    private static final String TAG = "SplashScreen";
    public Context mContext;
    DottedProgressBar progressBar;
    Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        progressBar = (DottedProgressBar) findViewById(R.id.progress);
        progressBar.startProgress();
        mContext = this;
        IOUtils.exportDB();
        // THIS CODE CHECKS IF DEVICE IS ROOTED OR NOT AND HANDELS EVENTS ACCORDINGLY
        if (RootUtil.isDeviceRooted()) {
            AppMsg.makeText(this, "Can not open app on rooted device!!!",
                    AppMsg.STYLE_ALERT).show();
            // finishAffinity closes this activity and the ones below it in the same task, so no
            // screen is left behind.
            finishAffinity();
        } else {
            myThread();
        }
    }

    /**
     * Despite its name, it starts no thread: the Handler belongs to the thread calling onCreate
     * and runs the routing there after the delay.
     */
    public void myThread() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception while routing is printed and swallowed, which leaves the splash on
                // screen.
                try {
                    RecordUser userRecord = UserPreference.getUserRecord(mContext);
                    if (userRecord != null) {
                        if (!TextUtils.isEmpty(userRecord.getRoleID())) {
                            // Both sync flags must be true to skip the sync screen; for example,
                            // audits synced but dealers not still goes to the sync screen.
                            if (!SyncMasterPreference.getIsAuditSync(mContext) || !SyncMasterPreference.getIsDealerSync(mContext)) {
                                gotoSyncScreen();

                            }
                            else {
                                gotoDashBoard();
                            }
                        } else {
                            gotoLogin();
                        }
                    } else {
                        gotoLogin();
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes the delayed routing runnable, so pressing back during the 3000 ms wait does
            // not open another screen afterwards.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * CLEAR_TOP drops the activities above an existing sync screen. Like gotoDashBoard, this
     * method finishes the splash.
     */
    public void gotoSyncScreen() {
        Intent intent = new Intent(this, SyncActivityFinal.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Reads the user record again. Role "1" (ignoring case) opens ASMListActivity; role "3" and
     * every other role open V2DashboardActivity. Only reached after the role was checked to be
     * non-empty.
     */
    public void gotoDashBoard() {

        RecordUser user = UserPreference.getUserRecord(mContext);
        if (user.getRoleID().equalsIgnoreCase("3"))
        {
            Intent i = new Intent(SplashScreenActivity.this, V2DashboardActivity.class);
            startActivity(i);
        }
        else if (user.getRoleID().equalsIgnoreCase("1"))
        {
            Intent i = new Intent(SplashScreenActivity.this, ASMListActivity.class);
            startActivity(i);
        }
        else
        {
            Intent i = new Intent(SplashScreenActivity.this, V2DashboardActivity.class);
            startActivity(i);
        }
        finish();
    }

    /**
     * CLEAR_TOP with NEW_TASK starts login above any existing copy, and finish keeps back from
     * returning to the splash.
     */
    public void gotoLogin() {
        Intent intent = new Intent(this, SelectLoginTypeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
