/*
 * Hosts the audit list and replaces it with the dashboard once an audit is chosen. onCreate
 * registers a local broadcast receiver for the action 'custom-event-name' and then adds the audit
 * list fragment; onDestroy unregisters the receiver. Each broadcast saves its 'auditID' extra to
 * the audit preferences. It then replaces the container's fragment with a new dashboard fragment
 * and pushes that change onto the back stack.
 */
package com.zentedex.service.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.fragments.FragmentAuditList;
import com.zentedex.service.fragments.FragmentDashboard;
import com.zentedex.service.preferences.AuditPreference;

public class DashBoardActivity extends DssBaseActivity {
    @BindView(R.id.fragment_container)
    LinearLayout layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
        addFragment(R.id.fragment_container, new FragmentAuditList(), "com.zentedex.service.FRAGMENT_AUDIT_LIST");
    }
    /**
     * The receiver is built when the field is initialised, so it already exists when onCreate
     * registers it and when onDestroy unregisters it.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("auditID");
            // The picked audit is the one the dashboard fragments work on.
            Log.d("receiver", "Got message: " + message);
            // getStringExtra gives null when the extra is absent, and that null is passed on to
            // saveAuditID unchanged.
            AuditPreference.saveAuditID(context, message);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

                ft.replace(R.id.fragment_container, new FragmentDashboard(),"com.zentedex.service.FRAGMENT_DASHBOARD");
            // Without this back-stack entry, pressing Back would leave the activity instead of
            // returning to the audit list.
            ft.addToBackStack(null);
            ft.commit();
        }
    };
    @Override
    protected void onDestroy() {
        // Unregistering stops the LocalBroadcastManager from keeping this receiver, and through it
        // the destroyed activity, after the activity has ended.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dashboard;
    }
}
