package com.zentedex.service.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.Const;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the first audit system (v1) screens: a synced auditor, the dashboard, a started audit. */
final class V1Audits {
    private V1Audits() {
    }

    /** Auditor 101 signed in with the seed's v2 and v1 masters; the screens' AsyncTasks work at once. */
    static DBHelper syncedAuditor() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // results still arrive through the main looper
        DBHelper db = Fixtures.syncedAuditor();
        Fixtures.storeV1Masters(db);
        return db;
    }

    /** The dashboard of v1 audit 1 as AuditListActivity opens it. */
    static Intent dashboardIntent(DBHelper db) {
        return new Intent(RuntimeEnvironment.getApplication(), AuditDashboardActivity.class)
                .putExtra("auditMaster", (Parcelable) AuditMasterDB.getAuditList(db, "3", "1").get(0));
    }

    /** Starts an audit for the dealer through the dashboard's start dialog; returns what it opens (AuditCategoryList). */
    static Intent startAudit(Intent dashboardIntent, String dealerId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new File(Const.ROOT_DIRECTORY).mkdirs();
        final Activity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        Fixtures.pickAuditee(dashboard, dealerId).findViewById(R.id.btnStartAudit).performClick();
        final Intent[] opened = new Intent[1];
        StandIn.idleUntil(() -> (opened[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        assertEquals(AuditCategoryList.class.getName(), opened[0].getComponent().getClassName());
        return opened[0];
    }

    /** Starts the activity that from started last, checking it is of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the first layout
        return next;
    }

    /** A view of row position in the activity's list, the list laid out tall enough to hold every row. */
    static View rowView(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
